/*
 * Pairs a user id with a setting state, read by Gson from relate_id and relate_state. relate_state
 * is the same key that UserInfo maps into its own settingState bit field.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

public class StateSettingInfo {
    @SerializedName("relate_id")
    private int userId;
    @SerializedName("relate_state")
    private int settingState;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSettingState() {
        return settingState;
    }

    public void setSettingState(int settingState) {
        this.settingState = settingState;
    }

    @Override
    public String toString() {
        return "StateSettingInfo{" +
                "userId=" + userId +
                ", settingState=" + settingState +
                '}';
    }
}
