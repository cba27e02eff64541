/*
 * Draws the state paint's shader inside an oval that fills the bounds, scaling the shader so the
 * image covers the bounds with the overflow centered on the cut axis. The shader's local matrix is
 * rebuilt lazily on the next draw after a bounds change. Paint settings live in the shareable
 * CircleState until mutate copies it.
 */
package cn.talnerex.moment.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleDrawable extends Drawable {

    /**
     * Reused on every rebuild rather than allocated per draw.
     */
    private final Matrix shaderMatrix = new Matrix();
    private final RectF bounds = new RectF();

    /**
     * dirty starts true so the first draw computes the matrix.
     */
    private boolean dirty = true, mutated;
    private CircleState state;

    CircleDrawable(CircleState state) {
        this.state = state;
    }

    public CircleDrawable(Bitmap bitmap) {
        this(new CircleState(bitmap));
    }

    @Override
    public int getIntrinsicWidth() {
        Bitmap bitmap = state.bitmap;
        // Falls back to Drawable's default of -1 when there is no bitmap.
        return bitmap == null ? super.getIntrinsicWidth() : bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        Bitmap bitmap = state.bitmap;
        return bitmap == null ? super.getIntrinsicHeight() : bitmap.getHeight();
    }

    /**
     * Example: a 200x100 image in 100x100 bounds takes the first branch, since 200*100 > 100*100.
     * Then scale = 100/100 = 1, dx = (100 - 200)/2 = -50 and dy = 0, so the height fits and 50 px
     * are cut from each side.
     */
    private void updateShader() {
        if (dirty) {
            shaderMatrix.reset();
            Shader shader = state.paint.getShader();
            if (shader != null) {
                Rect bounds = getBounds();
                int width = bounds.width(), height = bounds.height();
                int imageWidth = getIntrinsicWidth(), imageHeight = getIntrinsicHeight();
                float scale , dx, dy;
                // Compares aspect ratios by cross-multiplying instead of dividing. It is true when
                // the image is relatively wider than the bounds.
                if (imageWidth * height > width * imageHeight) {
                    scale = (float)height / (float)imageHeight;
                    dx = (width - imageWidth * scale) * 0.5f;
                    dy = 0f;
                } else {
                    scale = (float)width / (float)imageWidth;
                    dx = 0f;
                    dy = (height - imageHeight * scale) * 0.5f;
                }

                shaderMatrix.reset();
                shaderMatrix.setScale(scale, scale);
                // The offsets are rounded to whole pixels.
                shaderMatrix.postTranslate(Math.round(dx), Math.round(dy));
                shader.setLocalMatrix(shaderMatrix);
            }
        }
        // Cleared whether or not a shader was found, so the matrix is computed again only after
        // the next bounds change.
        dirty = false;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
        dirty = true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (state.bitmap != null) {
            updateShader();
            canvas.drawOval(bounds, state.paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != getAlpha()) {
            state.paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return state.paint.getAlpha();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        state.paint.setColorFilter(cf);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always translucent, because the corners outside the oval are not drawn.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public Drawable mutate() {
        // The first mutate copies the state, so paint changes no longer reach drawables sharing
        // the original.
        if (!mutated && super.mutate() == this) {
            state = new CircleState(state);
            mutated = true;
        }
        return this;
    }

    @Override
    public final Drawable.ConstantState getConstantState() {
        // Merges this drawable's changing configurations into the shared state before returning
        // it.
        state.changingConfigurations |= getChangingConfigurations();
        return state;
    }
}
