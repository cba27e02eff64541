/*
 * Holds the login token id and user id that Gson reads from the login_token_id and user_id keys.
 * It has getters only, so nothing in this class changes them after parsing.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

public class AccountInfo {
    @SerializedName("login_token_id")
    private String loginTokenId;
    @SerializedName("user_id")
    private int userId;

    @Override
    public String toString() {
        return "AccountInfo{" +
                "loginTokenId=" + loginTokenId +
                ", userId=" + userId +
                '}';
    }

    public String getLoginTokenId() {
        return loginTokenId;
    }

    public int getUserId() {
        return userId;
    }
}
