// Stand-in: com.umeng.analytics.MobclickAgent of the Umeng analytics SDK (also shortened in the
// code as com.umeng.a.b_2, whose callers are pointed here). The analytics service can't be reached
// here, so every call does nothing: nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void setDebugMode(boolean debug) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
