package cn.talnerex.moment.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws the wrapped drawable a little larger than its bounds and shifts it as the device turns,
 * clipped to the bounds. Gyroscope rates given to onValuesChanged move the picture up to the
 * extra margin on each side.
 */
public class ParallaxDrawable extends WrapperDrawable {

    /**
     * The margin on each side, as a share of the bounds' width and height.
     */
    private static final float MARGIN = 0.05f;
    /**
     * Rates below this (rad/s) are ignored, so a still device does not drift.
     */
    private static final float THRESHOLD = 0.02f;
    /**
     * Share of the margin one reading of 1 rad/s moves the picture.
     */
    private static final float STEP = 0.05f;

    private final Rect childBounds = new Rect();
    private int marginX, marginY;
    /**
     * Offsets from the centre, from -1 to 1 of the margin.
     */
    private float offsetX, offsetY;

    ParallaxDrawable(ParallaxState state, Resources res) {
        super(state, res);
    }

    public ParallaxDrawable(Drawable drawable) {
        this(new ParallaxState(null), null);
        setDrawable(drawable);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        marginX = Math.round(bounds.width() * MARGIN);
        marginY = Math.round(bounds.height() * MARGIN);
        Drawable src = getDrawable();
        if (src != null) {
            childBounds.set(bounds);
            childBounds.inset(-marginX, -marginY);
            src.setBounds(childBounds);
        }
    }

    /**
     * Turning about the x axis moves the picture vertically, about the y axis horizontally.
     */
    public void onValuesChanged(float x, float y) {
        float newX = offsetX, newY = offsetY;
        if (Math.abs(y) >= THRESHOLD) {
            newX = clamp(offsetX + y * STEP);
        }
        if (Math.abs(x) >= THRESHOLD) {
            newY = clamp(offsetY + x * STEP);
        }
        if (newX != offsetX || newY != offsetY) {
            offsetX = newX;
            offsetY = newY;
            invalidateSelf();
        }
    }

    private static float clamp(float value) {
        return Math.max(-1f, Math.min(1f, value));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(getBounds());
        canvas.translate(Math.round(offsetX * marginX), Math.round(offsetY * marginY));
        super.draw(canvas);
        canvas.restore();
    }

    static final class ParallaxState extends WrapperState {

        ParallaxState(ParallaxState state) {
            super(state);
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new ParallaxDrawable(this, res);
        }
    }
}
