/*
 * Carries one int that Gson reads from the token key. The field is package-private and is exposed
 * only through getToken.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

public class UpdateUserInfoResult {
    @SerializedName("token")
    int token;

    public int getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "UpdateUserInfoResult{" +
                "token=" + token +
                '}';
    }
}
