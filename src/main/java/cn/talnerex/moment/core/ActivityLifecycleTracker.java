/*
 * Counts started activities to tell when the app as a whole moves between foreground and
 * background. The first start is a foreground transition and the last stop is a background one.
 * When the session is online, each transition reports the app state through the user repository.
 * Foreground also clears notifications. Creating an activity makes sure the push client is
 * running, and resume and pause go to the MobclickAgent analytics agent. The count is a plain int,
 * and Android calls these lifecycle callbacks on the main thread.
 */
package cn.talnerex.moment.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.talnerex.moment.core.component.AppComponent;
import cn.talnerex.moment.enums.AppState;
import cn.talnerex.moment.service.NotificationService;
import cn.talnerex.moment.util.EmptySubscriber;
import cn.talnerex.moment.util.SchedulerUtils;
import cn.talnerex.push.PushClient;

import com.umeng.analytics.MobclickAgent;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private final Context context;
    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means no activity is
     * visible and the app counts as background.
     */
    private int startedCount;

    public ActivityLifecycleTracker(Context context) {
        this.context = context;
    }

    private void onForeground() {
        SessionManager sessionManager = SessionManager.getDefaultInstance();
        if (sessionManager.isOnline()) {
            AppComponent component = AppComponent.getInstance();
            component.getUserRepository().reportAppState(AppState.FOREGROUND)
                    .b(SchedulerUtils.getAppScheduler())
                    .b(new EmptySubscriber());
        }
        // Runs on every foreground transition, even while offline, so shown notifications are
        // cleared each time the user returns to the app.
        NotificationService.cancelAll2(context);
    }

    private void onBackground() {
        SessionManager sessionManager = SessionManager.getDefaultInstance();
        if (sessionManager.isOnline()) {
            AppComponent component = AppComponent.getInstance();
            component.getUserRepository().reportAppState(AppState.BACKGROUND)
                    .b(SchedulerUtils.getAppScheduler())
                    .b(new EmptySubscriber());
        }
    }

    public boolean isInForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        PushClient.ensureStarted();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before incrementing, so only the 0 to 1 step reports foreground; moving from
        // activity A to B starts B before A stops (1, 2, 1), so nothing is reported.
        if (startedCount == 0) {
            onForeground();
        }
        ++startedCount;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Decrement first so that the last stop, 1 to 0, is the one that reports background.
        --startedCount;
        if (startedCount == 0) {
            onBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
