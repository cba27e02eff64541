/*
 * One-shot pre-draw hook that starts the capture screen's reveal animation once the container has
 * been laid out and is about to draw.
 */
package cn.talnerex.moment.activity.media;

import android.view.ViewTreeObserver;

class CapturePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CaptureActivity activity;

    CapturePreDrawListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first keeps the reveal from restarting on every later frame; returning
        // true lets this frame draw.
        activity.mContainer.getViewTreeObserver().removeOnPreDrawListener(this);
        activity.startRevealAnimation();
        return true;
    }
}
