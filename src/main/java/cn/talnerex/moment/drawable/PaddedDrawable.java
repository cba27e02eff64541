/*
 * Draws a wrapped drawable clipped to its own bounds inset by four padding values from a
 * PaddedState, which drawables built from that state share. draw never changes the wrapped
 * drawable's bounds; it only narrows the clip.
 */
package cn.talnerex.moment.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class PaddedDrawable extends WrapperDrawable {

    private final Rect tmpRect = new Rect();
    private PaddedState state;

    PaddedDrawable(PaddedState state, Resources res) {
        super(state, res);
        this.state = state;
    }

    public PaddedDrawable(Drawable drawable) {
        // Starts from a state with no copy source, then sets the wrapped drawable.
        this(new PaddedState(null), null);
        setDrawable(drawable);
    }

    /**
     * Writes into the state, so every drawable sharing it sees the new padding. Negative values
     * are not rejected.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        this.state.left = left;
        this.state.top = top;
        this.state.right = right;
        this.state.bottom = bottom;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        Drawable src = getDrawable();
        if (src == null || src.getOpacity() == PixelFormat.TRANSPARENT) {
            return PixelFormat.TRANSPARENT;
        }
        // Only positive padding counts here; zero or negative padding reports the wrapped
        // drawable's opacity.
        if (state.left > 0 || state.top > 0 || state.right > 0 || state.bottom > 0) {
            // With padding, drawable could not filled whole bounds.
            return PixelFormat.TRANSLUCENT;
        }
        // Use src drawable's opacity
        return src.getOpacity();
    }

    @Override
    public void draw(Canvas canvas) {
        final Drawable src = getDrawable();
        if (src != null) {
            final Rect tmpRect = this.tmpRect;
            final PaddedState state = this.state;

            // Example: bounds 0,0,100,100 with padding 10,5,10,5 give a clip of 10,5,90,95.
            // Padding that meets or exceeds the size leaves an empty rectangle, and nothing is
            // drawn.
            tmpRect.set(getBounds());
            tmpRect.left += state.left;
            tmpRect.top += state.top;
            tmpRect.right -= state.right;
            tmpRect.bottom -= state.bottom;
            if (!tmpRect.isEmpty()) {
                // save and restore keep the clip from leaking past this call.
                canvas.save();
                canvas.clipRect(tmpRect);
                src.draw(canvas);
                canvas.restore();
            }
        }
    }
}
