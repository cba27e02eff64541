/*
 * LoginListener that hands the login outcome unchanged to SplashActivity.scheduleNavigation, so
 * the splash screen picks its next step from that boolean. create wraps one activity per listener.
 */
package cn.talnerex.moment.activity;

import cn.talnerex.moment.core.LoginListener;

/**
 * 将登录结果交给 SplashActivity 决定后续跳转
 */
final class SplashBoolCallback implements LoginListener {

    private final SplashActivity activity;

    private SplashBoolCallback(SplashActivity activity) {
        this.activity = activity;
    }

    public static LoginListener create(SplashActivity splashActivity) {
        return new SplashBoolCallback(splashActivity);
    }

    @Override
    public void onLoginResult(boolean loginSuccess) {
        activity.scheduleNavigation(loginSuccess);
    }
}
