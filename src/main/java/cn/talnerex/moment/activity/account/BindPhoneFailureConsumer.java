/*
 * Wraps one BindPhoneConfirmActivity; its a method casts the argument to Throwable and passes it
 * to onVerifyError, and a non-Throwable argument throws ClassCastException.
 */
package cn.talnerex.moment.activity.account;

final class BindPhoneFailureConsumer implements f.c.b_2 {

    private final BindPhoneConfirmActivity activity;

    private BindPhoneFailureConsumer(BindPhoneConfirmActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(BindPhoneConfirmActivity activity) {
        return new BindPhoneFailureConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.onVerifyError((Throwable) arg);
    }
    
}
