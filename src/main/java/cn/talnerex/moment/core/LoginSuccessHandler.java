/*
 * Result step of the login chain: a(Object) casts the value to Boolean and hands it to
 * notifyListeners, so false also stops the session.
 */
package cn.talnerex.moment.core;

import f.c.b_2;

final class LoginSuccessHandler implements b_2 {
    private final SessionManager owner;

    private LoginSuccessHandler(SessionManager owner) {
        this.owner = owner;
    }

    public static b_2 create(SessionManager owner) {
        return new LoginSuccessHandler(owner);
    }

    @Override
    public void a(Object o) {
        owner.notifyListeners((Boolean) o);
    }
}
