/*
 * Wraps one CodeConfirmActivity; a casts the argument to Throwable and passes it to
 * onRequestFailed, throwing ClassCastException for any other type.
 */
package cn.talnerex.moment.activity.account;

final class CodeConfirmErrorConsumer implements f.c.b_2 {

    private final CodeConfirmActivity activity;

    private CodeConfirmErrorConsumer(CodeConfirmActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(CodeConfirmActivity activity) {
        return new CodeConfirmErrorConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.onRequestFailed((Throwable) arg);
    }
    
}
