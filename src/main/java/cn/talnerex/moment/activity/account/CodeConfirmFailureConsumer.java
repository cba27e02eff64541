/*
 * Wraps one CodeConfirmActivity; a casts the argument to Throwable and passes it to onLoginFailed,
 * throwing ClassCastException for any other type.
 */
package cn.talnerex.moment.activity.account;

final class CodeConfirmFailureConsumer implements f.c.b_2 {

    private final CodeConfirmActivity activity;

    private CodeConfirmFailureConsumer(CodeConfirmActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(CodeConfirmActivity activity) {
        return new CodeConfirmFailureConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.onLoginFailed((Throwable) arg);
    }
    
}
