/*
 * Dismisses the dialog only while it is showing and then finishes the activity. The Throwable path
 * calls super.a(e) first and then reuses a_(), so success and failure end the same way.
 */
package cn.talnerex.moment.activity.message;

import android.app.Dialog;

import cn.talnerex.moment.util.EmptySubscriber;

class SendFinishSubscriber extends EmptySubscriber<Object> {
    final SendActivity activity;
    final Dialog dialog;

    SendFinishSubscriber(SendActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a_() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }

        this.activity.finish();
    }

    @Override
    public void a(Throwable e) {
        super.a(e);
        this.a_();
    }
}
