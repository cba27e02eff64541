/*
 * Parcelable creator that rebuilds a TextElem through its protected Parcel constructor and
 * allocates typed arrays.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

final class TextElemCreator implements Parcelable.Creator<TextElem> {

    @Override
    public TextElem createFromParcel(Parcel source) {
        return new TextElem(source);
    }

    @Override
    public TextElem[] newArray(int size) {
        return new TextElem[size];
    }
}
