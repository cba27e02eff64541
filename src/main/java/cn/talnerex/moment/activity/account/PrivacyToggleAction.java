/*
 * Keeps a position and value so that, when a receives a Boolean flag, it can call
 * BasePrivacySelectAct.persistPrivacy with all three; a null flag fails on unboxing with
 * NullPointerException.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class PrivacyToggleAction implements b_2 {
    private final int position;
    private final int value;

    private PrivacyToggleAction(int position, int value) {
        super();
        this.position = position;
        this.value = value;
    }

    public static b_2 create(int position, int value) {
        return new PrivacyToggleAction(position, value);
    }

    @Override
    public void a(Object flag) {
        BasePrivacySelectAct.persistPrivacy(this.position, this.value, ((Boolean)flag).booleanValue());
    }
}
