/*
 * Fallback scan-result handler the factory uses for every non-URI type; handle returns false and
 * takes no action.
 */
package cn.talnerex.moment.qrcode.result;

import android.app.Activity;

import com.a.c.q;

final class DefaultResultHandler extends ResultHandler{

    public DefaultResultHandler(Activity activity, q rawResult,com.a.c.b.b.q result) {
        super(activity,rawResult, result);
    }

    @Override
    public boolean handle() {
        return false;
    }
}
