package cn.talnerex.moment.enums;

import com.a.a.a.c_2;

public enum NetworkType {

    @c_2(a = "invalid") INVALID,
    @c_2(a = "1") WIFI,
    @c_2(a = "2") _2G,
    @c_2(a = "3") _3G,
    @c_2(a = "4") LTE,
    /**
     * Code 0 is OFF_LINE, kept distinct from INVALID.
     */
    @c_2(a = "0") OFF_LINE,

    ;

    /**
     * Codes 0 to 4 map to a constant; any other value returns INVALID, never null.
     */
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
