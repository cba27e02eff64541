/*
 * Holds one blocked-user entry. Gson fills the name, avatar and user id from JSON. searchKey and
 * timeStamp carry no @SerializedName and have setters for callers to fill.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

public class BlackUserInfo {
    @SerializedName("name")
    private String name;
    /**
     * The avatar key is read into avatarId. It has no getter or setter and appears only in
     * toString.
     */
    @SerializedName("avatar")
    private int avatarId;
    @SerializedName("user_id")
    private int userId;
    private String searchKey;
    private long timeStamp;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "BlackUserInfo{" +
                "avatarId=" + avatarId +
                ", name='" + name + '\'' +
                ", userId=" + userId +
                ", searchKey='" + searchKey + '\'' +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
