/*
 * Static wrapper that passes the debug flag straight to MobclickAgent.setDebugMode from the Umeng
 * analytics library.
 */
package cn.talnerex.moment.enums.event;

public final class AnalyticsHelper {

    public static void setDebugMode(boolean enable) {
        com.umeng.analytics.MobclickAgent.setDebugMode(enable);
    }

}
