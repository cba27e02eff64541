/*
 * Describes one choice in a privacy picker. data holds a string resource id for the label,
 * isSelected marks the current choice, and isCustom marks the entry for a hand-picked audience.
 * The two static builders read the signed-in user's setting from SessionManager and return
 * ready-made option lists, with privacyType 0 for dynamics and 1 for posts.
 */
package cn.talnerex.moment.model;

import cn.talnerex.moment.R;
import cn.talnerex.moment.core.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class PrivacyInfo {

    private int data;
    private boolean isCustom;
    private boolean isSelected;
    /**
     * privacy type. 0: dynamic 1: post
     */
    private int privacyType;

    public boolean isCustom() {
        return isCustom;
    }

    public void setCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }

    public int getPrivacyType() {
        return privacyType;
    }

    public void setPrivacyType(int privacyType) {
        this.privacyType = privacyType;
    }

    @Override
    public String toString() {
        return "PrivacyInfo{" +
                "isCustom=" + isCustom +
                ", isSelected=" + isSelected +
                ", data=" + data +
                ", privacyType=" + privacyType +
                '}';
    }

    /**
     * Builds a new two-entry list on each call from the current user's msgPrivacy.
     */
    public static List<PrivacyInfo> buildDynamicPrivacyOptions() {
        // msgPrivacy 0 selects the first entry and 1 the second; any other value leaves both
        // unselected.
        int option = SessionManager.getDefaultInstance().getUser().getMsgPrivacy();
        List<PrivacyInfo> options = new ArrayList<>();

        PrivacyInfo privacyInfo = new PrivacyInfo();
        privacyInfo.setData(R.string.privacy_all);
        privacyInfo.setSelected(option == 0);
        privacyInfo.setPrivacyType(0);
        options.add(privacyInfo);

        privacyInfo = new PrivacyInfo();
        privacyInfo.setData(R.string.privacy_friends);
        privacyInfo.setSelected(option == 1);
        privacyInfo.setPrivacyType(0);
        options.add(privacyInfo);

        return options;
    }

    public static List<PrivacyInfo> buildPostPrivacyOptions() {
        // topicPrivacy 0, 1 or 2 selects the first, second or third entry; 2, for example, marks
        // the custom entry, and a value outside 0 to 2 selects none.
        int option = SessionManager.getDefaultInstance().getUser().getTopicPrivacy();
        List<PrivacyInfo> options = new ArrayList<>();

        PrivacyInfo privacyInfo = new PrivacyInfo();
        privacyInfo.setData(R.string.privacy_all);
        privacyInfo.setSelected(option == 0);
        privacyInfo.setPrivacyType(1);
        options.add(privacyInfo);

        privacyInfo = new PrivacyInfo();
        privacyInfo.setData(R.string.privacy_friends);
        privacyInfo.setSelected(option == 1);
        privacyInfo.setPrivacyType(1);
        options.add(privacyInfo);

        privacyInfo = new PrivacyInfo();
        privacyInfo.setData(R.string.privacy_allow_parts);
        // Only this third entry is custom; the other two keep isCustom false.
        privacyInfo.setCustom(true);
        privacyInfo.setPrivacyType(1);
        privacyInfo.setSelected(option == 2);
        options.add(privacyInfo);

        return options;
    }
}
