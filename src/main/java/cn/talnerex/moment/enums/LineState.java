/*
 * Connection states serialized as "0" offline, "1" online and "break_out".
 */
package cn.talnerex.moment.enums;

import com.google.gson.annotations.SerializedName;

public enum LineState {
    @SerializedName("0") OFFLINE,
    @SerializedName("1") ONLINE,
    @SerializedName("break_out") BREAK_OUT
}
