/*
 * Holds one BindPhoneConfirmActivity and, in its a method, casts the incoming object to Response
 * before calling onPhoneSaved; an argument of another type throws ClassCastException.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;

final class BindPhoneInfoConsumer implements f.c.b_2 {

    private final BindPhoneConfirmActivity activity;

    private BindPhoneInfoConsumer(BindPhoneConfirmActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(BindPhoneConfirmActivity activity) {
        return new BindPhoneInfoConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.onPhoneSaved((Response) arg);
    }
    
}
