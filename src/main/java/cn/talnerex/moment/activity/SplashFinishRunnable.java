/*
 * Runnable wrapper whose run calls SplashActivity.openProfileActivity. This lets that navigation
 * be posted or delayed anywhere a Runnable is accepted.
 */
package cn.talnerex.moment.activity;

/**
 * 以 Runnable 的形式调用 SplashActivity 的跳转
 */
final class SplashFinishRunnable implements Runnable {

    private final SplashActivity activity;

    private SplashFinishRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    public static Runnable create(SplashActivity splashActivity) {
        return new SplashFinishRunnable(splashActivity);
    }

    @Override
    public void run() {
        activity.openProfileActivity();
    }

}
