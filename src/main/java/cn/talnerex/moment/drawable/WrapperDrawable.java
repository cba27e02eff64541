package cn.talnerex.moment.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws one wrapped drawable and hands bounds, state, level, alpha and filters on to it. Its
 * invalidations and scheduling pass up through this drawable's own callback. Subclasses change
 * how it is placed or drawn.
 */
public abstract class WrapperDrawable extends Drawable implements Drawable.Callback {

    private final WrapperState state;
    private Drawable drawable;
    private boolean mutated;

    /**
     * A state that holds a wrapped constant state gets a new wrapped drawable from it.
     */
    WrapperDrawable(WrapperState state, Resources res) {
        this.state = state;
        if (state.drawableState != null) {
            drawable = state.drawableState.newDrawable(res);
            drawable.setCallback(this);
        }
    }

    public final Drawable getDrawable() {
        return drawable;
    }

    /**
     * Replaces the wrapped drawable; the old one loses its callback, the new one takes this
     * drawable's visibility, state, level and bounds.
     */
    public final void setDrawable(Drawable drawable) {
        if (this.drawable != null) {
            this.drawable.setCallback(null);
        }
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
            drawable.setVisible(isVisible(), true);
            drawable.setState(getState());
            drawable.setLevel(getLevel());
            state.drawableState = drawable.getConstantState();
            onBoundsChange(getBounds());
        } else {
            state.drawableState = null;
        }
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (drawable != null) {
            drawable.setBounds(bounds);
        }
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | state.changingConfigurations
                | (drawable != null ? drawable.getChangingConfigurations() : 0);
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public int getAlpha() {
        return drawable != null ? drawable.getAlpha() : 255;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        if (drawable != null) {
            drawable.setColorFilter(cf);
        }
    }

    @Override
    public void setDither(boolean dither) {
        if (drawable != null) {
            drawable.setDither(dither);
        }
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        if (drawable != null) {
            drawable.setFilterBitmap(filter);
        }
    }

    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public boolean isStateful() {
        return drawable != null && drawable.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        return drawable != null && drawable.setState(stateSet);
    }

    @Override
    protected boolean onLevelChange(int level) {
        return drawable != null && drawable.setLevel(level);
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (drawable != null) {
            drawable.setVisible(visible, restart);
        }
        return changed;
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return drawable != null && drawable.getPadding(padding);
    }

    /**
     * Only a wrapped drawable with a constant state of its own can be rebuilt from this state.
     */
    @Override
    public Drawable.ConstantState getConstantState() {
        if (drawable != null && drawable.getConstantState() != null) {
            state.changingConfigurations = getChangingConfigurations();
            return state;
        }
        return null;
    }

    /**
     * Mutates the wrapped drawable once.
     */
    @Override
    public Drawable mutate() {
        if (!mutated && super.mutate() == this) {
            if (drawable != null) {
                drawable.mutate();
            }
            mutated = true;
        }
        return this;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
