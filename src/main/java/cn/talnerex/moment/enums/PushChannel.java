/*
 * Three push channels, serialized by Gson as the codes "1" to "3".
 */
package cn.talnerex.moment.enums;

import com.google.gson.annotations.SerializedName;

public enum  PushChannel {
    @SerializedName("1") GENERAL,
    @SerializedName("2") XIAO_MI,
    @SerializedName("3") APPLE
}
