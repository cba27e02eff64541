/*
 * Forwards a failed login request's error to SelectLoginOrRegisterActivity.onLoginFailed, using
 * the activity that was given to create.
 */
package cn.talnerex.moment.activity;

/**
 * 登录请求出错时将异常交给 activity 处理
 */
final class LoginErrorAction implements f.c.b_2 {

    private final SelectLoginOrRegisterActivity activity;

    private LoginErrorAction(SelectLoginOrRegisterActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(SelectLoginOrRegisterActivity activity) {
        return new LoginErrorAction(activity);
    }


    @Override
    public void a(Object t) {
        // The argument is cast to Throwable without a check, so any other type throws
        // ClassCastException.
        activity.onLoginFailed((Throwable) t);
    }
}
