package cn.talnerex.moment.util;

import android.content.Context;

/**
 * The channel a sign-up goes through, as the code the server's net_type field carries.
 */
public class ChannelUtils {

    /**
     * The code of the device's network type (DeviceUtils.getDeviceInfo): "0" off line, "1" Wi-Fi,
     * "2" 2G, "3" 3G, "4" LTE, "invalid" otherwise, the same codes NetworkType is sent as.
     */
    public static String getChannelId(Context context) {
        switch (DeviceUtils.getDeviceInfo(context)) {
            case OFF_LINE:
                return "0";
            case WIFI:
                return "1";
            case _2G:
                return "2";
            case _3G:
                return "3";
            case LTE:
                return "4";
            default:
                return "invalid";
        }
    }
}
