package cn.talnerex.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds NewFriendInfo through its protected Parcel constructor, which this same-package class
 * can reach.
 */
final class NewFriendInfoCreator implements Parcelable.Creator<NewFriendInfo> {
    @Override
    public NewFriendInfo createFromParcel(Parcel source) {
        return new NewFriendInfo(source);
    }

    @Override
    public NewFriendInfo[] newArray(int size) {
        return new NewFriendInfo[size];
    }
}
