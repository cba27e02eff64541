/*
 * Forwards a failed request's error to SelectLoginOrRegisterActivity.onRequestFailed, not to the
 * login-specific onLoginFailed.
 */
package cn.talnerex.moment.activity;

/**
 * 请求出错时将异常交给 activity 处理
 */
final class RegisterErrorAction implements f.c.b_2 {

    private final SelectLoginOrRegisterActivity activity;

    private RegisterErrorAction(SelectLoginOrRegisterActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(SelectLoginOrRegisterActivity activity) {
        return new RegisterErrorAction(activity);
    }

    @Override
    public void a(Object t) {
        // Requires a Throwable; any other value fails the cast.
        activity.onRequestFailed((Throwable) t);
    }
}
