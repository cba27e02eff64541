/*
 * Forwards an error to BindPhoneConfirmActivity: a casts its argument to Throwable and passes it
 * to onBindError on the activity given to create.
 */
package cn.talnerex.moment.activity.account;

final class BindPhoneErrorAction implements f.c.b_2 {
    private final BindPhoneConfirmActivity activity;
    private BindPhoneErrorAction(BindPhoneConfirmActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(BindPhoneConfirmActivity activity){
        return new BindPhoneErrorAction(activity);
    }

    @Override public void a(Object throwable) {
        activity.onBindError((Throwable)throwable);
    }
}
