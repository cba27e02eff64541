/*
 * Adds three boolean flags and an int settingState to FriendInfo. All start as false or 0 and
 * change only through their setters. toString prints only these four fields and does not call the
 * FriendInfo toString.
 */
package cn.talnerex.moment.model;

public class SelectableFriendInfo extends FriendInfo {

    private boolean isBestFriend;
    private boolean isRelated;
    private boolean isSelect;
    private int settingState;

    @Override
    public String toString() {
        return "SelectableFriendInfo{" +
                "isBestFriend=" + isBestFriend +
                ", related=" + isRelated +
                ", isSelect=" + isSelect +
                ", settingState=" + settingState +
                '}';
    }

    public boolean isBestFriend() {
        return isBestFriend;
    }

    public void setBestFriend(boolean bestFriend) {
        isBestFriend = bestFriend;
    }

    public boolean isRelated() {
        return isRelated;
    }

    public void setRelated(boolean related) {
        isRelated = related;
    }

    public boolean isSelected() {
        return isSelect;
    }

    public void setSelected(boolean select) {
        isSelect = select;
    }

    public int getSettingState() {
        return settingState;
    }

    public void setSettingState(int settingState) {
        this.settingState = settingState;
    }

}
