/*
 * Parcelable creator that rebuilds an ImageElem through its protected Parcel constructor and
 * allocates typed arrays.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageElemCreator implements Parcelable.Creator<ImageElem> {

    @Override
    public ImageElem createFromParcel(Parcel source) {
        return new ImageElem(source);
    }

    @Override
    public ImageElem[] newArray(int size) {
        return new ImageElem[size];
    }
}
