/*
 * Runnable wrapper whose run calls SplashActivity.openLoginActivity, so the jump can be scheduled
 * like any Runnable.
 */
package cn.talnerex.moment.activity;

/**
 * 以 Runnable 的形式调用 SplashActivity 的跳转
 */
final class SplashStartRunnable implements Runnable {
    private final SplashActivity activity;

    private SplashStartRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SplashActivity splashActivity) {
        return new SplashStartRunnable(splashActivity);
    }

    @Override
    public void run() {
        activity.openLoginActivity();
    }
}
