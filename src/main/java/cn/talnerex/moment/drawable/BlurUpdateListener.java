/*
 * Forwards each frame of the animator built in BlurRenderer.animateBlurTo to the renderer, which
 * reads the animated radius and re-blurs.
 */
package cn.talnerex.moment.drawable;

import android.animation.ValueAnimator;

final class BlurUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final BlurRenderer renderer;

    private BlurUpdateListener(BlurRenderer renderer) {
        this.renderer = renderer;
    }

    public static ValueAnimator.AnimatorUpdateListener create(BlurRenderer renderer) {
        return new BlurUpdateListener(renderer);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        renderer.applyAnimatedValue(animator);
    }
}
