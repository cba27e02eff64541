/*
 * Network kinds with Gson codes. fromCode maps the ints 0 to 4 to OFF_LINE, WIFI, _2G, _3G and
 * LTE, and any other value, such as 5 or -1, to INVALID. Declaration order does not follow the
 * codes, so ordinal values must not stand in for them.
 */
package cn.talnerex.moment.enums;

import com.google.gson.annotations.SerializedName;

public enum NetworkType {

    @SerializedName("invalid") INVALID,
    @SerializedName("1") WIFI,
    @SerializedName("2") _2G,
    @SerializedName("3") _3G,
    @SerializedName("4") LTE,
    @SerializedName("0") OFF_LINE,

    ;

    public static NetworkType fromCode(int code) {
        switch (code) {
            case 1:
                return WIFI;
            case 2:
                return _2G;
            case 3:
                return _3G;
            case 4:
                return LTE;
            case 0:
                return OFF_LINE;
            default:
                return INVALID;
        }
    }
}
