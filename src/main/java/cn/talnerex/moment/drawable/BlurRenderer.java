/*
 * Produces the blurred bitmap for one attached BlurDrawable using RenderScript's intrinsic blur.
 * Attaching scales the drawable's bitmap to a tenth of each side and creates the blurred bitmap
 * plus input and output allocations. applyBlur then blurs the input into the output and copies the
 * result into the drawable's blurred bitmap. animateBlurTo sets the radius directly, or through a
 * delayed ValueAnimator whose frames come back through applyAnimatedValue. Once destroyed,
 * animateBlurTo and applyBlur throw IllegalStateException.
 */
package cn.talnerex.moment.drawable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import cn.talnerex.moment.image.BitmapUtils;

public class BlurRenderer {

    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    private Allocation inputAllocation, outputAllocation;

    private BlurDrawable target;
    private ValueAnimator animator;
    private boolean destroyed;

    /**
     * If RenderScript can't be created, both fields stay null. attach then makes no allocations,
     * so applyBlur returns early and the drawable shows only its source bitmap.
     */
    public BlurRenderer(Context context) {
        try {
            renderScript = RenderScript.create(context);
            blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        } catch (Throwable e) {
            e.printStackTrace();
            renderScript = null;
            blurScript = null;
        }
    }

    /**
     * Cancels any running animator first, so two animators never write the radius at the same
     * time. Does nothing when no drawable is attached.
     */
    public void animateBlurTo(float newBlurRadius, boolean animate) {
        checkNotDestroyed();
        final BlurDrawable target = this.target;
        if (target != null) {
            ValueAnimator animator = this.animator;
            if (animator != null) {
                animator.cancel();
            }

            if (!animate) {
                target.setBlurRadius(newBlurRadius);
            } else {
                animator = ValueAnimator.ofFloat(target.getBlurRadius(), newBlurRadius);
                animator.addUpdateListener(BlurUpdateListener.create(this));
                animator.setDuration(300);
                // Start the animation after a short delay.
                target.scheduleSelf(StartAnimationRunnable.create(animator), SystemClock.uptimeMillis() + 50);
                this.animator = animator;
            }
        }
    }

    /**
     * Writes the radius straight into the state rather than through setBlurRadius, then re-blurs
     * once per animation frame.
     */
    void applyAnimatedValue(ValueAnimator animator) {
        if (target != null) {
            target.getBlurState().blurRadius = (float)animator.getAnimatedValue();
            applyBlur();
        }
    }

    /**
     * Returns early without invalidating if nothing is attached or the allocations or blurred
     * bitmap were never created.
     */
    public void applyBlur() {
        checkNotDestroyed();
        final ScriptIntrinsicBlur blur = blurScript;
        final Allocation input = inputAllocation, output = outputAllocation;

        final BlurDrawable target = this.target;
        if (target == null || input == null || output == null || target.blurredBitmap == null) {
            return;
        }
        final float blurRadius = target.getBlurState().blurRadius;
        // ScriptIntrinsicBlur accepts radii in (0, 25]. A radius of zero or less leaves the
        // blurred bitmap's previous contents, but the invalidate still runs so BlurDrawable's fade
        // follows the new radius.
        if (blurRadius > 0) {
            blur.setInput(input);
            blur.setRadius(blurRadius);
            blur.forEach(output);
            output.copyTo(target.blurredBitmap);
        }
        target.invalidateSelf();
    }

    private void checkNotDestroyed() {
        if (isDestroyed()) {
            throw new IllegalStateException("Blur render is destroyed.");
        }
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Holds one target at a time; the previous one is released through its setRenderer(null),
     * which calls back into detach. For example, a 1000x600 bitmap becomes 100x60, so the blur
     * runs on 1% of the pixels and the drawable stretches the result back over its bounds.
     */
    void attach(BlurDrawable target) {
        if (this.target != target) {
            if (this.target != null) {
                this.target.setRenderer(null);
            }
            this.target = target;
            Bitmap bitmap = target.getBlurState().bitmap;
            if (bitmap != null && renderScript != null) {
                bitmap = BitmapUtils.scaleBitmap(bitmap, bitmap.getWidth() / 10, bitmap.getHeight() / 10,
                        Bitmap.Config.ARGB_8888, false);
                // The blurred bitmap takes the scaled bitmap's size, matching the output
                // allocation that copyTo writes into.
                target.blurredBitmap = Bitmap.createBitmap(bitmap);
                inputAllocation =
                        Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                outputAllocation =
                        Allocation.createTyped(renderScript, inputAllocation.getType());
            }
        }
    }

    /**
     * Only the current target is detached. The allocation references are dropped here, while
     * destroy also calls destroy on them.
     */
    void detach(BlurDrawable target) {
        if (target == this.target) {
            this.target = null;
            inputAllocation = null;
            outputAllocation = null;
        }
    }

    /**
     * Marks the renderer destroyed first, detaches the target, then releases the context, the
     * script and the allocations. A repeated call finds the fields null and skips them.
     */
    public void destroy() {
        destroyed = true;

        if (target != null) {
            target.setRenderer(null);
        }

        if (renderScript != null) {
            renderScript.destroy();
            blurScript.destroy();
            renderScript = null;
            blurScript = null;
        }

        if (outputAllocation != null) {
            outputAllocation.destroy();
            outputAllocation = null;
        }

        if (inputAllocation != null) {
            inputAllocation.destroy();
            inputAllocation = null;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Releases RenderScript resources on garbage collection if destroy was never called. The
        // null checks in destroy make a second call harmless.
        try {
            destroy();
        } finally {
            super.finalize();
        }
    }
}
