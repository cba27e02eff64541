/*
 * a_() dismisses the dialog if it is still showing and then finishes the activity. a(Throwable)
 * runs super.a(e) and then the same steps, so the activity finishes on either callback.
 */
package cn.talnerex.moment.activity.message;

import android.app.Dialog;

import cn.talnerex.moment.util.EmptySubscriber;

class SendFinishDialogSubscriber extends EmptySubscriber<Object> {
    final SendActivity activity;
    final Dialog dialog;

    SendFinishDialogSubscriber(SendActivity activity, Dialog dialog) {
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
