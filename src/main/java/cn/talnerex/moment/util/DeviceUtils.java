package cn.talnerex.moment.util;

import android.content.Context;

import cn.talnerex.moment.enums.NetworkType;

/**
 * What the device tells the server about itself: the kind of network it is on, sent as net_type.
 */
public class DeviceUtils {

    /**
     * The kind of network the device is on, as NetworkUtils tells it.
     */
    public static NetworkType getDeviceInfo(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}
