/*
 * Image view that applies a tint list and mode held in a TintInfo to its drawable. The tint is
 * read from attributes at construction. setTintList and setTintMode store their values in the
 * TintInfo; from Lollipop the platform image-tint setters then apply them, while below Lollipop
 * applyTint tints the drawable directly. setImageDrawable wraps each new drawable with
 * DrawableCompat and re-applies the stored tint.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image view whose drawable can be tinted on all API levels.
 */
public class TintableImageView extends AppCompatImageView {

    /**
     * setImageDrawable may run from the superclass constructor before this is assigned, which is
     * why applyTint accepts null.
     */
    private TintInfo tintInfo;

    public TintableImageView(Context context) {

        this(context, null);
    }

    public TintableImageView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    private void loadAttributes(AttributeSet attrs) {

        tintInfo = TintInfoFactory.create(getContext(), attrs);
        applyTint();
    }
    @Override
    public void setImageDrawable(Drawable drawable) {

        if (drawable != null) {
            // Wrapping lets DrawableCompat tint calls take effect on drawables below Lollipop;
            // null stays null.
            drawable = DrawableCompat.wrap(drawable);
        }

        super.setImageDrawable(drawable);
        applyTint();
    }

    /**
     * @see android.support.v4.graphics.drawable.DrawableCompat#setTint(Drawable, int)
     */
    public void setTint(int tint) {

        // A single color becomes a ColorStateList that returns that color for every state.
        setTintList(ColorStateList.valueOf(tint));
    }

    /**
     * @see android.support.v4.graphics.drawable.DrawableCompat#setTintList(Drawable, ColorStateList)
     */
    public void setTintList(ColorStateList tintList) {

        tintInfo.tintList = tintList;
        tintInfo.hasTintList = true;

        // From Lollipop the platform setter does the tinting; the stored copy is still what
        // applyTint uses whenever a new drawable is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setImageTintList(tintList);
        } else {
            applyTint();
        }
    }

    /**
     * @see android.support.v4.graphics.drawable.DrawableCompat#setTintMode(Drawable, PorterDuff.Mode)
     */
    public void setTintMode(PorterDuff.Mode tintMode) {

        tintInfo.tintMode = tintMode;
        tintInfo.hasTintMode = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setImageTintMode(tintMode);
        } else {
            applyTint();
        }
    }

    private void applyTint() {

        final Drawable drawable = getDrawable();
        if(drawable != null && tintInfo != null) {
            if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                // Mutating keeps the tint from spreading to other drawables that share the same
                // constant state.
                drawable.mutate();

                if (tintInfo.hasTintList) {
                    DrawableCompat.setTintList(drawable, tintInfo.tintList);
                }

                if (tintInfo.hasTintMode) {
                    DrawableCompat.setTintMode(drawable, tintInfo.tintMode);
                }

                // Pushes the view's current state, so a state-dependent tint list picks the right
                // color, for example a pressed one.
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
            }
        }

    }
}
