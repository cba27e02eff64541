/*
 * Error step of the login chain in runWhenLoggedIn: a(Object) casts the value to Throwable and
 * reports it through SessionManager.onLoginError.
 */
package cn.talnerex.moment.core;

import f.c.b_2;

final class LoginErrorHandler implements b_2 {
    private final SessionManager owner;

    private LoginErrorHandler(SessionManager owner) {
        this.owner = owner;
    }

    public static b_2 create(SessionManager owner) {
        return new LoginErrorHandler(owner);
    }

    @Override
    public void a(Object o) {
        owner.onLoginError((Throwable) o);
    }
}
