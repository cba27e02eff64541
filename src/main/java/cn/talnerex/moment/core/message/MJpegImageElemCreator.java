/*
 * Parcelable creator that rebuilds an MJpegImageElem through its protected Parcel constructor and
 * allocates typed arrays.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

final class MJpegImageElemCreator implements Parcelable.Creator<MJpegImageElem> {

    @Override
    public MJpegImageElem createFromParcel(Parcel source) {
        return new MJpegImageElem(source);
    }

    @Override
    public MJpegImageElem[] newArray(int size) {
        return new MJpegImageElem[size];
    }
}
