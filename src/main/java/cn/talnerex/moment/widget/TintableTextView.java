/*
 * Text view whose compound drawables are wrapped with DrawableCompat and tinted from a stored
 * TintInfo. Construction loads the tint through TintInfoFactory and the four drawables from the
 * TintableTextView styleable, then sets them through the overridden setters. From Marshmallow,
 * tinting goes through the platform compound-drawable tint setters and applyTint returns at once;
 * below Marshmallow, applyTint mutates and tints each present compound drawable directly. Every
 * drawable setter wraps its arguments, and the plain and relative setCompoundDrawables variants
 * re-apply the tint after setting.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;

import cn.talnerex.moment.R;
import cn.talnerex.moment.util.ResourceUtils;

/**
 * An {@link AppCompatTextView} whose compound drawables can be tinted on all API levels.
 */
public class TintableTextView extends AppCompatTextView {

	/**
	 * Assigned in loadAttributes, after the superclass constructor has run; applyTint returns
	 * while it is still null.
	 */
	private TintInfo tintInfo;

	public TintableTextView(Context context) {

		this(context, null);
	}

	public TintableTextView(Context context, AttributeSet attrs) {

		// Falls back to the platform textViewStyle as the default style attribute.
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public TintableTextView(Context context,
			AttributeSet attrs,
			int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		loadAttributes(attrs, defStyleAttr);
	}

	private void loadAttributes(AttributeSet attrs, int defStyleAttr) {

		tintInfo = TintInfoFactory.create(getContext(), attrs);

		TintTypedArray a = TintTypedArray.obtainStyledAttributes(getContext(), attrs,
				R.styleable.TintableTextView, defStyleAttr, 0);

		// Indices 0 to 3 of the styleable are read as start, top, end and bottom; an unset one
		// yields null, leaving that side empty.
		Drawable start = a.getDrawable(0);
		Drawable top = a.getDrawable(1);
		Drawable end = a.getDrawable(2);
		Drawable bottom = a.getDrawable(3);

		a.recycle();

		// Passed to the left/right setter, so start and end land on the left and right whatever
		// the layout direction.
		setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
	}

	/**
	 * @see DrawableCompat#setTint(android.graphics.drawable.Drawable, int)
	 */
	public void setTint(int tint) {

		// A single color becomes a ColorStateList that returns that color for every state.
		setTintList(ColorStateList.valueOf(tint));
	}

	/**
	 * @see DrawableCompat#setTintList(android.graphics.drawable.Drawable, ColorStateList)
	 */
	public void setTintList(ColorStateList tintList) {

		tintInfo.tintList = tintList;
		tintInfo.hasTintList = true;

		// The platform compound tint setters are used only from Marshmallow; below it, applyTint
		// re-tints the current drawables.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			setCompoundDrawableTintList(tintList);
		} else {
			applyTint();
		}
	}

	/**
	 * @see DrawableCompat#setTintMode(android.graphics.drawable.Drawable, PorterDuff.Mode)
	 */
	public void setTintMode(PorterDuff.Mode tintMode) {

		tintInfo.tintMode = tintMode;
		tintInfo.hasTintMode = true;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			setCompoundDrawableTintMode(tintMode);
		} else {
			applyTint();
		}
	}

	/**
	 * Leaves null as null, so empty sides stay empty.
	 */
	private static Drawable wrapDrawable(Drawable drawable) {

		if (drawable != null) {
			drawable = DrawableCompat.wrap(drawable);
		}

		return drawable;
	}

	//-- TextView Override Methods --//

	@Override
	public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {

		// Resource ids are resolved through ResourceUtils and handed to the Drawable overload, so
		// those drawables are wrapped as well.
		Drawable start = ResourceUtils.getDrawable(left);
		Drawable up = ResourceUtils.getDrawable(top);
		Drawable end = ResourceUtils.getDrawable(right);
		Drawable down = ResourceUtils.getDrawable(bottom);

		setCompoundDrawablesWithIntrinsicBounds(start, up, end, down);
	}

	@Override
	public void setCompoundDrawablesRelativeWithIntrinsicBounds(
			int start, int top, int end, int bottom) {

		// Same as the left/right version, but the relative overload keeps start and end tied to
		// the layout direction.
		Drawable s = ResourceUtils.getDrawable(start);
		Drawable u = ResourceUtils.getDrawable(top);
		Drawable e = ResourceUtils.getDrawable(end);
		Drawable d = ResourceUtils.getDrawable(bottom);

		setCompoundDrawablesRelativeWithIntrinsicBounds(s, u, e, d);
	}

	@Override
	public void setCompoundDrawablesWithIntrinsicBounds(
			Drawable left, Drawable top, Drawable right, Drawable bottom) {

		left = wrapDrawable(left);
		top = wrapDrawable(top);
		right = wrapDrawable(right);
		bottom = wrapDrawable(bottom);

		super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
	}

	@Override
	public void setCompoundDrawablesRelativeWithIntrinsicBounds(
			Drawable start, Drawable top, Drawable end, Drawable bottom) {

		start = wrapDrawable(start);
		top = wrapDrawable(top);
		end = wrapDrawable(end);
		bottom = wrapDrawable(bottom);

		super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
	}

	@Override
	public void setCompoundDrawables(
			Drawable left, Drawable top, Drawable right, Drawable bottom) {

		left = wrapDrawable(left);
		top = wrapDrawable(top);
		right = wrapDrawable(right);
		bottom = wrapDrawable(bottom);

		super.setCompoundDrawables(left, top, right, bottom);
		// Newly set drawables carry no stored tint below Marshmallow, so it is re-applied after
		// every change.
		applyTint();
	}

	@Override
	public void setCompoundDrawablesRelative(
			Drawable start, Drawable top, Drawable end, Drawable bottom) {

		start = wrapDrawable(start);
		top = wrapDrawable(top);
		end = wrapDrawable(end);
		bottom = wrapDrawable(bottom);

		super.setCompoundDrawablesRelative(start, top, end, bottom);
		applyTint();
	}

	/**
	 * Replaces the tint info and applies it to the compound drawables.
	 *
	 * @param info Cached tint attributes.
	 */
	void setTintInfo(TintInfo info) {

		// A null info is accepted; applyTint then returns without tinting.
		tintInfo = info;
		// Below Marshmallow the new values are written into the current drawables. From
		// Marshmallow the platform setters apply them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && info != null) {
			if (info.hasTintList) {
				setCompoundDrawableTintList(info.tintList);
			}
			if (info.hasTintMode) {
				setCompoundDrawableTintMode(info.tintMode);
			}
		}
		applyTint();
	}

	private void applyTint() {

		// No manual tinting from Marshmallow, and none before a TintInfo exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M || tintInfo == null) {
			return;
		}

		// Only proceed if we have a tint color specified for the text/compound drawables
		if (tintInfo.hasTintList || tintInfo.hasTintMode) {
			// Mutate the compound drawables so that we don't modify the shared Drawable colors
			final Drawable[] compoundDrawables = getCompoundDrawables();

			// The drawable state is read once and shared by all four drawables.
			final int[] state = getDrawableState();
			for (Drawable dr : compoundDrawables) {
				if (dr != null) {
					// The result of mutate() is used, so the tint lands on the mutated instance
					// rather than on shared state.
					dr = dr.mutate();

					if (tintInfo.hasTintList) {
						DrawableCompat.setTintList(dr, tintInfo.tintList);
					}

					if (tintInfo.hasTintMode) {
						DrawableCompat.setTintMode(dr, tintInfo.tintMode);
					}

					// Stateful drawables receive the current state so a state list tint resolves
					// to the right color.
					if (dr.isStateful()) {
						dr.setState(state);
					}
				}
			}
		}
	}
}
