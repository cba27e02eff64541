package cn.talnerex.moment;

import cn.talnerex.moment.core.LoginListener;

/**
 * Passes the login result to the application. A false result starts nothing.
 */
final class AppStateListener implements LoginListener {

    private final MomentApplication application;

    private AppStateListener(MomentApplication application) {
        this.application = application;
    }

    public static LoginListener of(MomentApplication application) {
        return new AppStateListener(application);
    }

    @Override
    public void onLoginResult(boolean loggedIn) {
        // Starts the core service only when loggedIn is true.
        application.maybeStartCoreService(loggedIn);
    }
}
