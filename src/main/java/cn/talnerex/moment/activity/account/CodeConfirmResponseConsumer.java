/*
 * Wraps one CodeConfirmActivity; a casts the incoming object to Response and calls
 * onRequestResult, so an argument of another type throws ClassCastException.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;

final class CodeConfirmResponseConsumer implements f.c.b_2 {

    private final CodeConfirmActivity activity;

    private CodeConfirmResponseConsumer(CodeConfirmActivity activity) {
        this.activity = activity;
    }

    public static f.c.b_2 create(CodeConfirmActivity activity) {
        return new CodeConfirmResponseConsumer(activity);
    }

    @Override
    public void a(Object arg) {
        activity.onRequestResult((Response) arg);
    }
    
}
