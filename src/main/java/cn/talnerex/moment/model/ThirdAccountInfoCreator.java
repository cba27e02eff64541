/*
 * Builds ThirdAccountInfo objects for Android's Parcelable framework. createFromParcel and
 * newArray only forward to create and createArray, which call the Parcel constructor or allocate
 * an array filled with nulls.
 */
package cn.talnerex.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ThirdAccountInfoCreator implements Parcelable.Creator<ThirdAccountInfo> {
    @Override
    public ThirdAccountInfo createFromParcel(Parcel source) {
        return create(source);
    }

    @Override
    public ThirdAccountInfo[] newArray(int size) {
        return createArray(size);
    }

    public ThirdAccountInfo create(Parcel source) {
        return new ThirdAccountInfo(source);
    }

    public ThirdAccountInfo[] createArray(int size) {
        return new ThirdAccountInfo[size];
    }

}
