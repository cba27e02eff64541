package cn.talnerex.moment.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Shared state of a WrapperDrawable: the wrapped drawable's constant state and the changing
 * configurations. Subclasses add their own values and build their drawable in newDrawable.
 */
abstract class WrapperState extends Drawable.ConstantState {

    Drawable.ConstantState drawableState;
    int changingConfigurations;

    /**
     * A null source starts empty; otherwise the wrapped state and configurations are copied.
     */
    WrapperState(WrapperState state) {
        if (state != null) {
            this.drawableState = state.drawableState;
            this.changingConfigurations = state.changingConfigurations;
        }
    }

    @Override
    public Drawable newDrawable() {
        return newDrawable(null);
    }

    @Override
    public abstract Drawable newDrawable(Resources res);

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations
                | (drawableState != null ? drawableState.getChangingConfigurations() : 0);
    }
}
