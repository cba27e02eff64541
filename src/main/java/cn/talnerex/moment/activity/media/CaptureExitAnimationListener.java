/*
 * Closes the capture screen when its exit animation ends. It hides the container, finishes the
 * activity, then replaces the window transition with none.
 */
package cn.talnerex.moment.activity.media;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CaptureExitAnimationListener extends AnimatorListenerAdapter {

    final CaptureActivity activity;

    CaptureExitAnimationListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mContainer.setVisibility(View.INVISIBLE);
        activity.finish();
        // Passing 0 for both animation resources removes the default exit transition; it comes
        // after finish so it applies to this closing activity.
        activity.overridePendingTransition(0, 0);
    }
}
