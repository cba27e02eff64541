/*
 * Adds a default style attribute, tintableImageButtonStyle, for the two-argument constructor. The
 * one-argument constructor calls the superclass directly, so that default style is not applied
 * there.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.talnerex.moment.R;

public class TintableImageButton extends TintableImageView {

  public TintableImageButton(Context context) {
    super(context);
  }

  public TintableImageButton(Context context, AttributeSet attrs) {
    // Default style attribute
    this(context, attrs, R.attr.tintableImageButtonStyle);
  }

  public TintableImageButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
