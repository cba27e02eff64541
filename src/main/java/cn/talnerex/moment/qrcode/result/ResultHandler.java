/*
 * Base for scan-result actions: it keeps the activity, raw result and parsed result given at
 * construction, and subclasses implement handle, whose boolean says whether the result was acted
 * on. The constructor is package-private, so only this package can subclass.
 */
package cn.talnerex.moment.qrcode.result;

import android.app.Activity;

import com.a.c.b.b.q;

public abstract class ResultHandler{

    private final q result;
    private final Activity activity;
    private final com.a.c.q rawResult;

    ResultHandler(Activity activity, com.a.c.q rawResult, q result) {
        this.result = result;
        this.activity = activity;
        this.rawResult = rawResult;
    }

    public final q getResult() {
        return result;
    }

    final Activity getActivity() {
        return activity;
    }


    public abstract boolean handle();


}
