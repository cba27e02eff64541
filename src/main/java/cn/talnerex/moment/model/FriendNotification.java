/*
 * Holds one entry in the new-friends notification list, built from either of two server messages.
 * fromContact turns a ContactNotification into notifyType 1, and fromAddNotification turns a
 * FriendAddNotification into notifyType 0. Both start unread with readState 0 and take their
 * timestamp from TimeUtils.getServerTime. Fields such as isFriend, isBlackUser and contactName are
 * left at their defaults by both factories. copy and clone give a field-by-field shallow copy.
 */
package cn.talnerex.moment.model;

import cn.talnerex.moment.R;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.TimeUtils;

public class FriendNotification implements Cloneable {
    private String reason;
    private int userId;
    private String name;
    // 好友申请备注，通讯录通知内容
    private String content;
    private String phoneNumber;
    private String contactName;
    private int subType;
    private int notifyType;
    private long timeStamp;
    private int readState;
    private boolean isFriend;
    private boolean isBlackUser;
    /**
     * fromAddNotification copies addType from the add message, while fromContact leaves it at 0.
     */
    private int addType;

    public String getReason() {
        return reason;
    }

    public String getContentOrDefault() {
        // Returns the auth_info_hint string resource when StringUtils.isEmpty reports content
        // empty, and otherwise returns content itself.
        return StringUtils.isEmpty(content) ? ResourceUtils.getString(R.string.auth_info_hint) : content;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getReadState() {
        return readState;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactName() {
        return contactName;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    public boolean isBlackUser() {
        return isBlackUser;
    }

    public void setBlackUser(boolean blackUser) {
        isBlackUser = blackUser;
    }

    @Override
    public String toString() {
        return "FriendNotification{" +
                "addType=" + addType +
                ", reason='" + reason + '\'' +
                ", userId=" + userId +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", subType=" + subType +
                ", notifyType=" + notifyType +
                ", timeStamp=" + timeStamp +
                ", readState=" + readState +
                ", contactName='" + contactName + '\'' +
                ", isFriend=" + isFriend +
                ", isBlackUser=" + isBlackUser +
                '}';
    }

    /**
     * This sets only userId, phoneNumber, subType, readState, notifyType and timeStamp; reason,
     * name and content stay null.
     */
    public static FriendNotification fromContact(ContactNotification contactsNotification) {
        FriendNotification friendNotification = new FriendNotification();
        friendNotification.setUserId(contactsNotification.getUserId());

        String phoneNumber;
        // A missing phone number becomes "" so later readers get a non-null string.
        if ((phoneNumber = contactsNotification.getPhoneNumber()) == null) {
            phoneNumber = "";
        }

        friendNotification.setPhoneNumber(phoneNumber);
        friendNotification.setReadState(0);
        friendNotification.setSubType(contactsNotification.getSubType());
        friendNotification.setNotifyType(1);
        friendNotification.setTimeStamp(TimeUtils.getServerTime());
        return friendNotification;
    }

    /**
     * Unlike fromContact, this copies the applicant's reason, content, name and addType and
     * replaces each null string with "", while phoneNumber stays null.
     */
    public static FriendNotification fromAddNotification(FriendAddNotification addNotification) {
        FriendNotification friendNotification = new FriendNotification();
        friendNotification.setUserId(addNotification.getApplyId());
        friendNotification.setReadState(0);
        friendNotification.setNotifyType(0);
        friendNotification.setTimeStamp(TimeUtils.getServerTime());

        String reason = addNotification.getReason();
        if (reason == null) reason = "";
        friendNotification.setReason(reason);

        String content = addNotification.getContent();
        if (content == null) content = "";
        friendNotification.setContent(content);

        String applyName = addNotification.getApplyName();
        if (applyName == null) applyName = "";
        friendNotification.setName(applyName);
        friendNotification.setAddType(addNotification.getAddType());

        return friendNotification;
    }

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * super.clone copies every field: the primitives are duplicated and the String fields share
     * their references with the source. The class implements Cloneable, so the catch only wraps
     * the checked exception that clone declares.
     */
    public FriendNotification copy() {
        try {
            return (FriendNotification) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
