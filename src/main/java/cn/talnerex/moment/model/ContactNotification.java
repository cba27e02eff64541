/*
 * Holds a notification about a contact, parsed by Gson from the phonenum, sub_type and user_id
 * keys. It has getters only, so this class never changes the values after parsing.
 */
package cn.talnerex.moment.model;

import com.google.gson.annotations.SerializedName;

public class ContactNotification {
    @SerializedName("phonenum")
    private String phoneNumber;
    @SerializedName("sub_type")
    private int subType;
    @SerializedName("user_id")
    private int userId;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public int getSubType() {
        return subType;
    }

    public int getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "ContactNotification{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", subType=" + subType +
                ", userId=" + userId +
                '}';
    }
}
