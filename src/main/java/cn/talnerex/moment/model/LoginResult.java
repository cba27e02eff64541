/*
 * Gson target for a login reply: a contact token id, a session string, a message text and the
 * user's Profile under "user_info".
 */
package cn.talnerex.moment.model;

import cn.talnerex.moment.util.StringUtils;

import com.google.gson.annotations.SerializedName;

public class LoginResult {
    @SerializedName("contacts_token_id")
    private int contactTokenId;

    @SerializedName("session")
    private String session;

    @SerializedName("msg")
    private String msg;

    @SerializedName("user_info")
    private Profile profile;

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    /**
     * True only when a Profile came back and StringUtils.isEmpty reports its name as not empty; a
     * profile object with an empty name does not count as valid.
     */
    public boolean hasValidProfile() {
        return profile != null && !StringUtils.isEmpty(profile.getName());
    }

    public int getContactTokenId() {
        return contactTokenId;
    }

    public String getSession() {
        return session;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "LoginResult{" +
                "contactToken=" + contactTokenId +
                ", loginSession='" + session + '\'' +
                ", errorMsg='" + msg + '\'' +
                ", profile=" + profile +
                '}';
    }
}
