/*
 * Rebuilds DynamicInfo objects from a Parcel through its protected constructor and allocates typed
 * arrays for Android's Parcelable machinery.
 */
package cn.talnerex.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

final class DynamicInfoCreator implements Parcelable.Creator<DynamicInfo> {
    @Override
    public DynamicInfo createFromParcel(Parcel source) {
        return new DynamicInfo(source);
    }

    @Override
    public DynamicInfo[] newArray(int size) {
        return new DynamicInfo[size];
    }
}
