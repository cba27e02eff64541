/*
 * After super.a(), enables mBtnNext when activity.selectedAdapter.a() is not zero and disables it
 * when that call returns 0.
 */
package cn.talnerex.moment.activity.message;

import android.support.v7.widget.eb;

class SendDataObserver extends eb {
    final SendActivity activity;

    SendDataObserver(SendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        boolean enabled = activity.selectedAdapter.a() == 0;
        activity.mBtnNext.setEnabled(!enabled);
    }
}
