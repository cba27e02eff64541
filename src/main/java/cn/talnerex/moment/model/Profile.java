/*
 * Extends UserProfile with account, contact, token and privacy fields parsed by Gson, plus a copy
 * mechanism. clone and copy both go through Object.clone, which copies every field of Profile and
 * UserProfile as is. References such as Strings, Gender and, in subclasses, other objects are
 * therefore shared with the original rather than duplicated. hasName and isProfileCompleted run
 * the same check on the inherited name.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

import cn.talnerex.moment.util.StringUtils;

public class Profile extends UserProfile implements Cloneable {
    @SerializedName("email")
    private String email;
    @SerializedName("custom_account")
    private String account;
    @SerializedName("phonenum")
    private String phoneNumber;
    @SerializedName("qq")
    private String qq;
    @SerializedName("token")
    private int token;
    @SerializedName("weixin")
    private String weChat;
    @SerializedName("msg_privacy")
    private int msgPrivacy;
    @SerializedName("topic_privacy")
    private int topicPrivacy;
    @SerializedName("searchFlag")
    private int searchFlag;
    @SerializedName("last_login_dt")
    private long lastLoginTime;

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * super.clone keeps the runtime class, so copying a UserInfo gives a UserInfo that shares its
     * Intimate object with the source. setIntimateGrade on the copy therefore also changes the
     * original.
     */
    public Profile copy() {
        try {
            return (Profile) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }


    public int getSearchFlag() {
        return searchFlag;
    }

    public void setSearchFlag(int searchFlag) {
        this.searchFlag = searchFlag;
    }


    public boolean hasPhoneNumber() {
        return !StringUtils.isNullOrEmpty(phoneNumber);
    }

    public int getMsgPrivacy() {
        return msgPrivacy;
    }

    public void setMsgPrivacy(int msgPrivacy) {
        this.msgPrivacy = msgPrivacy;
    }

    public int getTopicPrivacy() {
        return topicPrivacy;
    }

    public void setTopicPrivacy(int topicPrivacy) {
        this.topicPrivacy = topicPrivacy;
    }

    /**
     * Runs the same test as isProfileCompleted. Both read the name through getName, so an override
     * of getName changes both results.
     */
    public boolean hasName() {
        return !StringUtils.isEmpty(getName());
    }

    /**
     * A profile counts as complete once it has a name (the profile screen asks for it first).
     */
    public boolean isProfileCompleted() {
        return !StringUtils.isEmpty(getName());
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Profile's own fields come first, and UserProfile's toString is appended right after the
     * closing brace, so one line shows both levels.
     */
    @Override
    public String toString() {
        return "Profile{" +
                "email='" + email + '\'' +
                ", account='" + account + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", qq='" + qq + '\'' +
                ", token=" + token +
                ", weChat='" + weChat + '\'' +
                ", msgPrivacy=" + msgPrivacy +
                ", topicPrivacy=" + topicPrivacy +
                ", searchFlag=" + searchFlag +
                ", lastLoginTime=" + lastLoginTime +
                "}" + super.toString();
    }
}
