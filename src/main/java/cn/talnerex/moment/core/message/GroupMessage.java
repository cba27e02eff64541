/*
 * IMMessage for a group conversation that adds a groupId. The id is carried in RawMessage.groupId,
 * under group_id in JSON, and after the IMMessage fields in a parcel. Raw reading and writing call
 * IMMessage first and then handle groupId. ChatSession.send relies on the copy constructor to turn
 * any message into a GroupMessage before it sets the group id.
 */
package cn.talnerex.moment.core.message;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMessage extends IMMessage {
    public static final Parcelable.Creator<GroupMessage> CREATOR = new GroupMessageCreator();
    @com.google.gson.annotations.SerializedName("group_id")
    long groupId;

    public GroupMessage() {
        super(MessageScope.GROUP);
    }

    /**
     * Copies the base fields from msg; groupId is copied only when msg is already a GroupMessage,
     * otherwise it stays 0 until setGroupId.
     */
    public GroupMessage(IMMessage msg) {
        super(msg);
        if (msg instanceof GroupMessage) {
            this.groupId = ((GroupMessage) msg).groupId;
        }
    }

    @Override
    protected void onReadRaw(RawMessage msgRaw) {
        super.onReadRaw(msgRaw);
        this.groupId = msgRaw.groupId;
    }

    @Override
    protected void onWriteRaw(RawMessage msgRaw) {
        super.onWriteRaw(msgRaw);
        msgRaw.groupId = this.groupId;
    }

    @Override
    protected void parseJson(com.a.a.ab obj) {
        super.parseJson(obj);
        this.groupId = obj.b("group_id").f();
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public String toString() {
        return "IMGroupMessage{" +
                "id=" + id +
                ", groupId=" + groupId +
                ", type=" + type +
                ", senderId=" + senderId +
                ", senderName='" + senderName + '\'' +
                ", timestamp=" + timestamp +
                ", elem=" + elem +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.groupId);
    }

    /**
     * groupId must be read last to mirror writeToParcel.
     */
    protected GroupMessage(Parcel in) {
        super(in);
        this.groupId = in.readLong();
    }
}
