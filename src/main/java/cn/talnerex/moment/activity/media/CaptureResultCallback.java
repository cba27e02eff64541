/*
 * Turns a Boolean result into navigation: true sets up the capture fragment, while false or a
 * Throwable makes the activity go back.
 */
package cn.talnerex.moment.activity.media;

import cn.talnerex.moment.util.EmptySubscriber;

class CaptureResultCallback extends EmptySubscriber<Boolean> {
    final CaptureActivity activity;

    CaptureResultCallback(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Boolean aBoolean) {
        if (aBoolean) {
            activity.setupFragment();
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void a(Throwable e) {
        // The base handling runs before the activity leaves.
        super.a(e);
        activity.onBackPressed();
    }
}
