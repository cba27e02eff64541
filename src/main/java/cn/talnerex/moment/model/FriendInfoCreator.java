/*
 * Rebuilds FriendInfo objects from a Parcel through its protected constructor and allocates typed
 * arrays for Android's Parcelable machinery.
 */
package cn.talnerex.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FriendInfoCreator implements Parcelable.Creator<FriendInfo> {
    @Override
    public FriendInfo createFromParcel(Parcel source) {
        return new FriendInfo(source);
    }

    @Override
    public FriendInfo[] newArray(int size) {
        return new FriendInfo[size];
    }
}
