/*
 * Splash screen that picks the next screen after a delay of 2000 ms. A logged-in user with a
 * completed profile goes to the main screen. An incomplete profile with a login token goes to
 * profile setup, and every other case goes to login selection. When nobody is logged in yet, it
 * waits for SessionManager to report the outcome before scheduling. Pending navigation is
 * cancelled on back press, on a BREAK_OUT line state and on destroy, and every finish ends with a
 * fade.
 */
package cn.talnerex.moment.activity;

import android.os.Bundle;
import android.os.Handler;

import cn.talnerex.moment.R;
import cn.talnerex.moment.activity.account.PersonalProfileActivity;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserHandle;
import cn.talnerex.moment.enums.LineState;
import cn.talnerex.push.PushManager;

public class SplashActivity extends BaseActivity {

    /**
     * Created with the activity, so it posts to the looper of the thread that builds the activity.
     * It runs the delayed navigation runnables.
     */
    private final Handler handler = new Handler();

    /**
     * Fixed instances, so that removeCallbacks can cancel exactly the runnables that were posted.
     */
    private final Runnable profileRunnable = SplashFinishRunnable.create(this);
    private final Runnable loginRunnable = SplashStartRunnable.create(this);
    private final Runnable mainRunnable = SplashNavigateRunnable.create(this);

    final void openMainActivity() {
        MainActivity.start(this);
        finish();
    }

    final void openLoginActivity() {
        SelectLoginOrRegisterActivity.start(this);
        finish();
    }

    final void openProfileActivity() {
        PersonalProfileActivity.start(this, null);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        registerEventBus();
        PushManager.init();

        SessionManager manager = SessionManager.getDefaultInstance();
        if (manager.isLoggedIn()) {
            if (SessionManager.getDefaultInstance().getUser().isProfileCompleted()) {
                handler.postDelayed(mainRunnable, 2000);
            } else {
                scheduleNextScreen();
            }
        } else {
            // scheduleNavigation receives the login outcome as a boolean and then applies the same
            // profile check as the logged-in branch above.
            manager.runWhenLoggedIn(this::scheduleNavigation);
        }
    }

    void scheduleNavigation(boolean loggedIn) {
        if (loggedIn) {
            if (SessionManager.getDefaultInstance().getUser().isProfileCompleted()) {
                handler.postDelayed(mainRunnable, 2000);
            } else {
                scheduleNextScreen();
            }
        } else {
            handler.postDelayed(loginRunnable, 2000);
        }
    }

    private void scheduleNextScreen() {
        UserHandle handle = SessionManager.getDefaultInstance().getLoginSession();
        // A session that has a login token schedules profileRunnable; a null session, or one
        // without a token, schedules loginRunnable.
        handler.postDelayed(handle != null && handle.hasLoginToken() ? profileRunnable : loginRunnable, 2000);
    }

    void onLineStateChanged(LineState state) {
        // Only BREAK_OUT cancels navigation; OFFLINE and ONLINE leave any scheduled runnable in
        // place.
        if (state == LineState.BREAK_OUT) {
            cancelPendingNavigation();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        cancelPendingNavigation();
    }

    private void cancelPendingNavigation() {
        handler.removeCallbacks(profileRunnable);
        handler.removeCallbacks(loginRunnable);
        handler.removeCallbacks(mainRunnable);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps a delayed runnable from starting a screen after
        // this activity is gone.
        cancelPendingNavigation();

        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();

        // Applies to every finish, including the three open methods, so each handoff from the
        // splash fades.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
