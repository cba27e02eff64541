/*
 * Holds the four padding values on top of the wrapper state, copying them from a given state, and
 * builds PaddedDrawable instances that share this state.
 */
package cn.talnerex.moment.drawable;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

final class PaddedState extends WrapperState {

    int left, top, right, bottom;

    PaddedState(PaddedState state) {
        super(state);
        if (state != null) {
            this.left = state.left;
            this.top = state.top;
            this.right = state.right;
            this.bottom = state.bottom;
        }
    }

    @Override
    public Drawable newDrawable(Resources res) {
        return new PaddedDrawable(this, res);
    }
}
