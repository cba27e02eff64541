package cn.talnerex.moment;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.multidex.MultiDexApplication;

import cn.talnerex.moment.core.ActivityLifecycleTracker;
import cn.talnerex.moment.core.AppDirs;
import cn.talnerex.moment.core.CoreService;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.component.CoreComponent;
import cn.talnerex.moment.core.component.DaggerCoreComponent;
import cn.talnerex.moment.core.inject.AppModule;
import cn.talnerex.moment.enums.event.AnalyticsHelper;
import cn.talnerex.moment.util.ResourceUtils;
import cn.talnerex.moment.video.NativeLib;

import com.amap.api.location.AMapLocationClient;

public class MomentApplication extends MultiDexApplication {

    private static MomentApplication instance;
    private CoreComponent component;

    private ActivityLifecycleTracker lifecycleCallbacks;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initModules so that getInstance and getComponent work during setup.
        instance = this;
        initModules();

        SessionManager.getInstance(this).runWhenLoggedIn(AppStateListener.of(this));
    }

    void maybeStartCoreService(boolean loggedIn) {
        if (loggedIn) {
            startCoreService();
        }
    }

    private void initModules() {
        SystemClock.uptimeMillis();
        // The component is built in every process, not only the main one.
        initComponent();
        // Resources, directories, the native library, location and activity tracking are set up
        // only in the main process.
        if (isMainProcess(this)) {
            ResourceUtils.init(this);
            AppDirs.init(this);

            NativeLib.load();
            com.tool.manger.ToolManager.setDebugMode(false);
            AMapLocationClient.setApiKey("YOUR_AMAP_API_KEY");
            lifecycleCallbacks = new ActivityLifecycleTracker(this);
            registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        // Analytics and push setup run in every process.
        AnalyticsHelper.setDebugMode(false);
        cn.talnerex.push.PushManager.init(this, false);
        cn.talnerex.push.PushManager.start();
    }

    private void startCoreService() {
        CoreService.start(this);
    }

    private void initComponent() {
        component = DaggerCoreComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    /**
     * Call only from the main process, the only place lifecycleCallbacks is assigned.
     */
    public boolean isAppInForeground() {
        return lifecycleCallbacks.isInForeground();
    }

    public static CoreComponent getComponent() {
        return getInstance().component;
    }

    public static MomentApplication getInstance() {
        return instance;
    }

    public static boolean isMainProcess(Context context) {
        // Calling equals on the constant makes a null process name give false instead of throwing.
        return "cn.talnerex.moment".equals(getCurrentProcessName(context));
    }

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        // Reached when no running process matches this pid.
        return null;
    }
}
