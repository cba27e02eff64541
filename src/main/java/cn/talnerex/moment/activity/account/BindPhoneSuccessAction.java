/*
 * A single shared instance whose a casts its argument to Response and hands it to the static
 * BindPhoneConfirmActivity.onSendCodeResult; it holds no state.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;

final class BindPhoneSuccessAction implements f.c.b_2 {
    private BindPhoneSuccessAction() {}
    private static final BindPhoneSuccessAction INSTANCE = new BindPhoneSuccessAction();
    public static f.c.b_2 getInstance(){
        return INSTANCE;
    }
    @Override public void a(Object response) {
        BindPhoneConfirmActivity.onSendCodeResult((Response)response);
    }
}
