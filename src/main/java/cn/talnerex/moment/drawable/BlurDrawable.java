/*
 * Draws a bitmap stretched over the drawable's bounds and fades a blurred copy over it, with the
 * blend set by the blur radius kept in a shareable BlurState. The blurred bitmap is made by a
 * BlurRenderer that is linked through setRenderer. That renderer writes into the blurred bitmap
 * and asks for a redraw. Alpha, color filter and radius live in the state, so drawables built from
 * one ConstantState share them until mutate copies the state.
 */
package cn.talnerex.moment.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BlurDrawable extends Drawable {

    /**
     * Package-visible so BlurRenderer can create it and write into it. It is null until a renderer
     * with a working RenderScript context attaches, and it is cleared when the state has no
     * bitmap.
     */
    Bitmap blurredBitmap;

    /**
     * Bounds are kept as floats because drawBitmap takes a RectF destination.
     */
    private final RectF bounds = new RectF();
    private BlurState blurState;
    private BlurRenderer renderer;
    /**
     * Both are -1 when there is no bitmap, which Drawable treats as having no intrinsic size.
     */
    private int intrinsicWidth, intrinsicHeight;
    private boolean mutated;

    public BlurDrawable(Bitmap bitmap) {
        blurState = new BlurState(bitmap);
        updateSize();
    }

    BlurDrawable(BlurState state) {
        this.blurState = state;
        updateSize();
    }

    /**
     * Called from both constructors, so the intrinsic size always follows the state's bitmap.
     */
    private void updateSize() {
        Bitmap bitmap = blurState.bitmap;
        if (bitmap != null) {
            intrinsicWidth = bitmap.getWidth();
            intrinsicHeight = bitmap.getHeight();
        } else {
            blurredBitmap = null;
            intrinsicWidth = intrinsicHeight = -1;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        Bitmap src = blurState.bitmap;
        if (src != null) {
            final RectF dstRect = bounds;
            if (dstRect.isEmpty()) {
                return;
            }
            final BlurState blurState = this.blurState;
            final Paint paint = blurState.paint;
            final float blurRadius = blurState.blurRadius;

            final Bitmap blurredBitmap = this.blurredBitmap;
            // The blurred layer's opacity rises linearly with the radius up to 5: radius 2 gives
            // 0.4, and radius 5 or more gives 1. The sharp source is drawn underneath whenever the
            // blur is not fully opaque.
            float blurScale = Math.min(1f, blurRadius / 5f);
            if (blurScale < 1f || blurredBitmap == null) {
                // If not blurred or has no blurred bitmap, applied src bitmap.
                canvas.drawBitmap(src, null, dstRect, paint);
            }
            if (blurredBitmap != null) {
                // A value of -1 means the paint's alpha was not changed and must not be restored.
                int alpha = -1;
                if (blurScale != 1f) {
                    alpha = paint.getAlpha();
                    // The shared paint's alpha is scaled for this draw only. For example, alpha
                    // 200 at scale 0.4 gives (int)(80 + 0.5) = 80. It is put back below because
                    // the paint belongs to the state.
                    paint.setAlpha((int)(alpha * blurScale + 0.5f));
                }
                // Apply blurred bitmap.
                if (blurScale > 0f) {
                    // A radius of zero or less gives a scale of zero or less, so only the source
                    // is drawn.
                    canvas.drawBitmap(blurredBitmap, null, dstRect, paint);
                }
                if (alpha >= 0) {
                    paint.setAlpha(alpha);
                }
            }
        }
    }

    /**
     * Package access for BlurRenderer, which reads the bitmap and writes the radius directly.
     */
    final BlurState getBlurState() {
        return blurState;
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != blurState.paint.getAlpha()) {
            blurState.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return blurState.paint.getAlpha();
    }

    /**
     * Keeps the link two-way: the old renderer detaches before the new one attaches and builds its
     * allocations from this drawable's bitmap. The identity check ends the recursion, because
     * BlurRenderer.attach calls setRenderer(null) on its previous target.
     */
    public void setRenderer(BlurRenderer renderer) {
        if (renderer != this.renderer) {
            if (this.renderer != null) {
                this.renderer.detach(this);
            }
            this.renderer = renderer;
            if (renderer != null) {
                renderer.attach(this);
            }
        }
    }

    /**
     * Only a changed value does any work. With a renderer, applyBlur recomputes the blurred bitmap
     * and invalidates. Without one, this method triggers no redraw.
     */
    public void setBlurRadius(float radius) {
        if (blurState.blurRadius != radius) {
            blurState.blurRadius = radius;
            if (renderer != null) {
                renderer.applyBlur();
            }
        }
    }

    public float getBlurRadius() {
        return blurState.blurRadius;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        blurState.paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public ColorFilter getColorFilter() {
        return blurState.paint.getColorFilter();
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getOpacity() {
        Bitmap bitmap = blurState.bitmap;
        // Opaque only when the bitmap has no alpha channel and the paint alpha is full.
        if (bitmap != null && !bitmap.hasAlpha() && blurState.paint.getAlpha() >= 255) {
            return PixelFormat.OPAQUE;
        }
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public Drawable mutate() {
        // The first mutate copies the state, so later alpha, filter or radius changes no longer
        // reach drawables sharing the original. Later calls do nothing.
        if (!mutated && super.mutate() == this) {
            blurState = new BlurState(blurState);
            mutated = true;
        }
        return this;
    }

    @Override
    public final Drawable.ConstantState getConstantState() {
        // Merges this drawable's changing configurations into the shared state before returning
        // it.
        blurState.changingConfigurations |= getChangingConfigurations();
        return blurState;
    }
}
