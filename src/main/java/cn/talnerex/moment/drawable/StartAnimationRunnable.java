/*
 * Starts a given ValueAnimator when run; BlurRenderer posts it through scheduleSelf to begin the
 * blur animation after a delay.
 */
package cn.talnerex.moment.drawable;

import android.animation.ValueAnimator;

final class StartAnimationRunnable implements Runnable {

    private final ValueAnimator animator;

    private StartAnimationRunnable(ValueAnimator animator) {
        this.animator = animator;
    }

    public static Runnable create(ValueAnimator animator) {
        return new StartAnimationRunnable(animator);
    }

    @Override
    public void run() {
        animator.start();
    }
}
