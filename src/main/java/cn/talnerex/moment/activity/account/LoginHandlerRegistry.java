/*
 * Process-wide registry that hands out third-party login helpers by account type and drives their
 * sign-in calls. getHandler lazily creates and caches a QqLogin for type 0, and every other type
 * yields null. login reports a null helper as a cancel, while bindListener silently ignores it.
 */
package cn.talnerex.moment.activity.account;

import android.app.Activity;
import android.util.SparseArray;

public class LoginHandlerRegistry {
    private static LoginHandlerRegistry instance;
    private SparseArray<ThirdPartyLoginHelper<?>> handlers;

    /**
     * Synchronized, so two first calls cannot build two registries.
     */
    public static synchronized LoginHandlerRegistry getInstance() {
        if(LoginHandlerRegistry.instance == null) {
            LoginHandlerRegistry.instance = new LoginHandlerRegistry();
        }

        return LoginHandlerRegistry.instance;
    }

    private LoginHandlerRegistry() {
        super();
        this.handlers = new SparseArray();
    }

    public void login(Activity act, int accountType, AuthListener listener) {
        ThirdPartyLoginHelper<?> handler = this.getHandler(accountType);
        if(handler == null) {
            listener.onCancel();
            return;
        }

        // Order matters for QqLogin: login stores the application context, logout stores the
        // activity, and release uses that activity to start QQ authorization, so release must run
        // last.
        handler.setAuthListener(listener);
        handler.login(act);
        handler.logout(act);
        handler.release();
    }

    public void bindListener(int accountType, JsonResultListener callback) {
        ThirdPartyLoginHelper<?> handler = this.getHandler(accountType);
        if(handler == null) {
            return;
        }

        handler.setJsonListener(callback);
    }

    public ThirdPartyLoginHelper<?> getHandler(int accountType) {
        // The cached helper is reused, so state left by an earlier login is still there for a
        // later bindListener call.
        ThirdPartyLoginHelper<?> helper = this.handlers.get(accountType);

        switch(accountType) {
            case 0:
                if(helper == null) {
                    helper = new QqLogin();
                    this.handlers.put(accountType, helper);
                }

                break;
        }

        return helper;
    }
}
