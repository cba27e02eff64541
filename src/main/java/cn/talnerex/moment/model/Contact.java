/*
 * Describes one contact-list entry with plain getters and setters and no Gson annotations. A
 * positive userId links the entry to a registered user. The isFriend and isBlackUser flags,
 * searchKey and timeStamp are held for callers to set.
 */
package cn.talnerex.moment.model;

public class Contact {
    private long id;
    private String name;
    private String phoneNumber;
    /**
     * Kept as a raw int, and nothing in this class gives its values a meaning.
     */
    private int sync;
    private int userId;
    private String searchKey;
    private long timeStamp;
    private boolean isFriend;
    private boolean isBlackUser;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getSync() {
        return sync;
    }

    public void setSync(int sync) {
        this.sync = sync;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Registration is judged from userId alone. 0, the default for a new Contact, and any negative
     * id give false, while 1 or more gives true.
     */
    public boolean isRegistered() {
        return userId > 0;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        return "Contact{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", sync=" + sync +
                ", userId=" + userId +
                ", searchKey='" + searchKey + '\'' +
                ", timeStamp=" + timeStamp +
                ", isFriend=" + isFriend +
                ", isBlackUser=" + isBlackUser +
                '}';
    }

    public boolean isBlackUser() {
        return isBlackUser;
    }

    public void setBlackUser(boolean blackUser) {
        isBlackUser = blackUser;
    }
}
