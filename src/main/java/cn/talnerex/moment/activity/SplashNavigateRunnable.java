/*
 * Runnable wrapper whose run calls SplashActivity.openMainActivity, so the jump can be scheduled
 * like any Runnable.
 */
package cn.talnerex.moment.activity;

/**
 * 以 Runnable 的形式调用 SplashActivity 的跳转
 */
final class SplashNavigateRunnable implements Runnable {

    private final SplashActivity activity;


    private SplashNavigateRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SplashActivity activity) {
        return new SplashNavigateRunnable(activity);
    }

    @Override
    public void run() {
        activity.openMainActivity();
    }

}
