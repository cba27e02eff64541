/*
 * Account kinds with their Gson codes: "1" phone number, "2" email, "3" QQ, "4" WeChat, "5" app
 * id, and "invalid" for INVALID.
 */
package cn.talnerex.moment.enums;

import com.google.gson.annotations.SerializedName;

public enum AccountType {
    @SerializedName("1") PHONE_NUMBER,
    @SerializedName("2") EMAIL,
    @SerializedName("3") QQ,
    @SerializedName("4") WEI_CHAT,
    @SerializedName("5") APP_ID,
    @SerializedName("invalid") INVALID,
}
