/*
 * Drives the capture screen's reveal animation. When it starts, a posted runnable gives the
 * container a pink background. When it ends, the activity requests camera permission.
 */
package cn.talnerex.moment.activity.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cn.talnerex.moment.R;

class CaptureAnimationListener extends AnimatorListenerAdapter {
    final CaptureActivity activity;

    CaptureAnimationListener(CaptureActivity activity) {
        this.activity = activity;
    }

    final void showBackground() {
        activity.mContainer.setBackgroundResource(R.drawable.background_pink);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Posting defers the background change to the container's message queue rather than
        // applying it inside the start callback.
        activity.mContainer.post(CaptureAnimationRunnable.create(this));
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Permission is requested only after the reveal has fully played.
        activity.requestCameraPermission();
    }
}
