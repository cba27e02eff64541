/*
 * Holds an activity, position and value; its a method unboxes the incoming Boolean and returns
 * what savePrivacy on that activity gives for those arguments. The activity stays referenced for
 * as long as this object lives.
 */
package cn.talnerex.moment.activity.account;

import f.c.f_2;

final class PrivacyToggleMapper implements f_2 {
    private final BasePrivacySelectAct activity;
    private final int position;
    private final int value;

    private PrivacyToggleMapper(BasePrivacySelectAct activity, int position, int value) {
        super();
        this.activity = activity;
        this.position = position;
        this.value = value;
    }

    public static f_2 create(BasePrivacySelectAct activity, int position, int value) {
        return new PrivacyToggleMapper(activity, position, value);
    }

    @Override
    public Object a(Object response) {
        return this.activity.savePrivacy(this.position, this.value, ((Boolean)response).booleanValue());
    }
}
