package cn.talnerex.moment.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Places the wrapped drawable in its bounds by an ImageScaleType and clips it to them. A wrapped
 * drawable without an intrinsic size fills the bounds.
 */
public class ScaleTypeDrawable extends WrapperDrawable {

    private final Rect childBounds = new Rect();
    private final ScaleTypeState state;

    ScaleTypeDrawable(ScaleTypeState state, Resources res) {
        super(state, res);
        this.state = state;
    }

    public ScaleTypeDrawable(Drawable drawable, ImageScaleType scaleType) {
        this(new ScaleTypeState(null), null);
        state.scaleType = scaleType;
        setDrawable(drawable);
    }

    /**
     * CENTER_CROP: scaled by the larger of the two ratios and centred. For example, a 200x100
     * drawable in 100x100 bounds is placed at (-50, 0, 150, 100).
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        final Drawable src = getDrawable();
        if (src == null) {
            return;
        }
        final int width = bounds.width(), height = bounds.height();
        final int imageWidth = src.getIntrinsicWidth(), imageHeight = src.getIntrinsicHeight();
        if (imageWidth <= 0 || imageHeight <= 0 || state.scaleType == null) {
            childBounds.set(bounds);
        } else {
            float scale = Math.max((float) width / imageWidth, (float) height / imageHeight);
            int scaledWidth = Math.round(imageWidth * scale);
            int scaledHeight = Math.round(imageHeight * scale);
            int left = bounds.left + (width - scaledWidth) / 2;
            int top = bounds.top + (height - scaledHeight) / 2;
            childBounds.set(left, top, left + scaledWidth, top + scaledHeight);
        }
        src.setBounds(childBounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.clipRect(getBounds());
        super.draw(canvas);
        canvas.restore();
    }

    static final class ScaleTypeState extends WrapperState {

        ImageScaleType scaleType;

        ScaleTypeState(ScaleTypeState state) {
            super(state);
            if (state != null) {
                this.scaleType = state.scaleType;
            }
        }

        @Override
        public Drawable newDrawable(Resources res) {
            return new ScaleTypeDrawable(this, res);
        }
    }
}
