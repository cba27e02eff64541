package cn.talnerex.push;

import android.content.Context;

import com.umeng.message.PushAgent;

/**
 * Sets up and starts push, over the Umeng push agent. The application calls init(Context, boolean)
 * and start() in every process; the splash screen calls init() on each launch.
 */
public final class PushManager {
    private static Context context;
    private static boolean started;

    public static void init(Context context, boolean debug) {
        PushManager.context = context.getApplicationContext();
        PushAgent.getInstance(PushManager.context).setDebugMode(debug);
    }

    /**
     * Marks an app launch for the push agent.
     */
    public static void init() {
        PushAgent.getInstance(context).onAppStart();
    }

    public static void start() {
        PushAgent.getInstance(context).enable();
        started = true;
    }

    static boolean isStarted() {
        return started;
    }

    static Context getContext() {
        return context;
    }
}
