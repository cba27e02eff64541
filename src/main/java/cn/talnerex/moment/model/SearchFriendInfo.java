/*
 * Holds one user found by a friend search. Gson fills userId, name and sex from JSON, while
 * isFriend and isBlackUser carry no @SerializedName and are set through setters. name and sex have
 * no accessors in this class and appear only in toString.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

public class SearchFriendInfo {
    @SerializedName("user_id")
    private int userId;
    private boolean isFriend;
    @SerializedName("name")
    private String name;
    @SerializedName("sex")
    private String sex;
    private boolean isBlackUser;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public boolean isBlackUser() {
        return isBlackUser;
    }

    public void setBlackUser(boolean blackUser) {
        isBlackUser = blackUser;
    }

    @Override
    public String toString() {
        return "SearchFriendInfo{" +
                "isBlackUser=" + isBlackUser +
                ", name='" + name + '\'' +
                ", sex='" + sex + '\'' +
                ", userId=" + userId +
                ", isFriend=" + isFriend +
                '}';
    }
}
