/*
 * Models one friend entry that Gson reads, that is parceled between components, and that
 * updateFromMap patches from loose key/value maps. Identity is the user id alone: equals and
 * hashCode use only userId, so hash-based collections treat two entries with the same id as one,
 * whatever their remark. Parceling writes datingTime, userId, remarkName and addType, and the
 * Parcel constructor must read them back in that order.
 */
package cn.talnerex.moment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class FriendInfo implements Parcelable {
    // 此字段在服务器是friend_id，当前实体类是userId
	@SerializedName("friend_id")
	private int userId;

	@SerializedName("remark_name")
	private String remarkName;

	@SerializedName("dt")
	private long datingTime;
    // 添加好友的方式
    @SerializedName("type")
    private int addType;

	private String nickName;
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public long getDatingTime() {
        return datingTime;
    }

    public void setDatingTime(long datingTime) {
        this.datingTime = datingTime;
    }

    public String getRemarkName() {
		return remarkName;
	}

	public void setRemarkName(String remarkName) {
		this.remarkName = remarkName;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getRemarkLabel() {
		return remarkName;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		FriendInfo that = (FriendInfo) o;

		if (userId != that.userId) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return userId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.datingTime);
		dest.writeInt(this.userId);
		dest.writeString(this.remarkName);
        dest.writeInt(this.addType);
	}

	public FriendInfo() {
	}

	protected FriendInfo(Parcel in) {
		this.datingTime = in.readLong();
		this.userId = in.readInt();
		this.remarkName = in.readString();
        this.addType = in.readInt();
	}

	/**
	 * Removes the dt, remark_name and type keys from dataMap, so the caller's map is left with
	 * only its other keys. An absent or null key leaves its field unchanged, and the same object
	 * is returned.
	 */
	public static FriendInfo updateFromMap(FriendInfo friendInfo, Map<String, Object> dataMap) {
		Object dt = dataMap.remove("dt");
		if (dt != null) {
            // dt must arrive as a Double, which is what Gson gives for untyped numbers; the cast
            // to long truncates, so 1.5E12 becomes 1500000000000.
            friendInfo.setDatingTime((long) ((double) dt));
		}

		Object remarkName = dataMap.remove("remark_name");
		if (remarkName != null) {
            friendInfo.setRemarkName((String) remarkName);
		}

        Object type = dataMap.remove("type");
        if (type != null) {
            // type is read through Number, so an Integer 2 and a Double 2.0 both give 2.
            friendInfo.setAddType(((Number) type).intValue());
        }

		return friendInfo;
	}

	@Override
	public String toString() {
		return "FriendInfo{" +
				"userId=" + userId +
				", remark='" + remarkName + '\'' +
				", datingTime=" + datingTime +
                ", nickName='" + nickName + '\'' +
                ", searchKey='" + searchKey + '\'' +
				", addType=" + addType +
				'}';
	}

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

	public static final Creator<FriendInfo> CREATOR = new FriendInfoCreator();
}
