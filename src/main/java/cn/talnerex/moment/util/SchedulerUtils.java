/*
 * Gives a Handler on the main looper and two i_2 instances: the app one comes from the component's
 * getImageLoader, the main one from f.a.b.a_2.a().
 */
package cn.talnerex.moment.util;

import android.os.Handler;
import android.os.Looper;

import cn.talnerex.moment.MomentApplication;

import f.i_2;

public final class SchedulerUtils {

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    
    public static i_2 getAppScheduler() {
        return MomentApplication.getComponent().getImageLoader();
    }
    
    public static i_2 getMainScheduler() {
        return f.a.b.a_2.a();
    }
}
