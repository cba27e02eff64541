/*
 * Gson target for a new-friend record, which is also passed between components as a Parcelable
 * through the NewFriendInfoCreator held in CREATOR.
 */
package cn.talnerex.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NewFriendInfo implements Parcelable {
	@SerializedName("uid")
	private int userId;

	@SerializedName("friend_id")
	private int friendId;

	@SerializedName("remark")
	private String remark;

	@SerializedName("add_reason")
	private String addReason;
	
	public int getFriendId() {
		return friendId;
	}

	public void setFriendId(int friendId) {
		this.friendId = friendId;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	@Override
	public String toString() {
		return "NewFriendInfo{" +
				"reason=" + addReason +
				", friendId=" + friendId +
				", remark='" + remark + '\'' +
				", userId=" + userId +
				'}';
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes addReason, friendId and remark in that order, and NewFriendInfo(Parcel) reads
		// them in the same order. A field added on one side must go in at the same spot on the
		// other, or every later value shifts.
		dest.writeString(this.addReason);
		dest.writeInt(this.friendId);
		dest.writeString(this.remark);
	}

	public NewFriendInfo() {
	}

	protected NewFriendInfo(Parcel in) {
		this.addReason = in.readString();
		this.friendId = in.readInt();
		this.remark = in.readString();
	}

	public static final Parcelable.Creator<NewFriendInfo> CREATOR = new NewFriendInfoCreator();
}
