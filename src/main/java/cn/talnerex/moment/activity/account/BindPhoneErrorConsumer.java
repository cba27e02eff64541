/*
 * Wraps one BindPhoneConfirmActivity; its a method casts the argument to Throwable and hands it to
 * onBindError, so any other argument type throws ClassCastException.
 */
package cn.talnerex.moment.activity.account;

final class BindPhoneErrorConsumer implements f.c.b_2 {

    private final BindPhoneConfirmActivity activity;

    private BindPhoneErrorConsumer(BindPhoneConfirmActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(BindPhoneConfirmActivity activity) {
        return new BindPhoneErrorConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.onBindError((Throwable) arg);
    }
    
}
