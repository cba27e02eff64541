/*
 * Keeps no per-activity state, so one shared INSTANCE serves every caller; a casts its argument to
 * Response and calls the static onVerifyResult.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;

final class BindPhoneSuccessConsumer implements f.c.b_2 {

    private static final BindPhoneSuccessConsumer INSTANCE =
            new BindPhoneSuccessConsumer();

    private BindPhoneSuccessConsumer() {
    }

    public static f.c.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object arg) {
        BindPhoneConfirmActivity.onVerifyResult((Response) arg);
    }

}
