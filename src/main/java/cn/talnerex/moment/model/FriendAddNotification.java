/*
 * Gson target for an incoming friend-add message. FriendNotification.fromAddNotification reads
 * each getter, copies applyId to userId and applyName to name, and turns null strings into empty
 * ones. toString labels those two fields userId and name.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

public class FriendAddNotification {
	@SerializedName("add_type")
	private int addType;
	
	@SerializedName("add_reason")
	private String reason;
	
	@SerializedName("apply_id")
	private int applyId;
	
	@SerializedName("apply_name")
	private String applyName;
	
	@SerializedName("content")
	private String content;

	public String getReason() {
		return reason;
	}

	public int getApplyId() {
		return applyId;
	}

	public String getApplyName() {
		return applyName;
	}

	public String getContent() {
		return content;
	}

	public int getAddType() {
		return addType;
	}

	@Override
	public String toString() {
		return "FriendAddNotification{" +
				"addType=" + addType +
				", reason='" + reason + '\'' +
				", userId=" + applyId +
				", name='" + applyName + '\'' +
				", content='" + content + '\'' +
				'}';
	}
}
