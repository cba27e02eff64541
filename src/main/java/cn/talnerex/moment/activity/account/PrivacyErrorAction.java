/*
 * Stateless shared instance whose a method casts its argument to Throwable and passes it to
 * BasePrivacySelectAct.handleError; a non-Throwable argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class PrivacyErrorAction implements b_2 {
    private static final PrivacyErrorAction INSTANCE;

    static {
        INSTANCE = new PrivacyErrorAction();
    }

    private PrivacyErrorAction() {
        super();
    }

    public static b_2 getInstance() {
        return PrivacyErrorAction.INSTANCE;
    }

    @Override
    public void a(Object e) {
        BasePrivacySelectAct.handleError(((Throwable)e));
    }
}
