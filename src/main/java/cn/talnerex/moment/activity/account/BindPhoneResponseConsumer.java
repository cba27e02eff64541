/*
 * Holds one BindPhoneConfirmActivity and, in its a method, casts the incoming object to Response
 * before calling onBindResult; an argument of another type throws ClassCastException.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;

final class BindPhoneResponseConsumer implements f.c.b_2 {

    private final BindPhoneConfirmActivity activity;

    private BindPhoneResponseConsumer(BindPhoneConfirmActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(BindPhoneConfirmActivity activity) {
        return new BindPhoneResponseConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.onBindResult((Response) arg);
    }

}
