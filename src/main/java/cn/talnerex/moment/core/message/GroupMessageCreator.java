package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupMessageCreator implements Parcelable.Creator<GroupMessage> {

    @Override
    public GroupMessage createFromParcel(Parcel source) {
        // Delegates to the Parcel constructor, which reads IMMessage's fields and then groupId.
        return new GroupMessage(source);
    }

    @Override
    public GroupMessage[] newArray(int size) {
        return new GroupMessage[size];
    }
}
