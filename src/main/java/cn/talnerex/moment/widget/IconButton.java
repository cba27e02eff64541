/*
 * A label with an optional icon beside it, built as a FrameLayout that holds one tintable text
 * view created in the constructor. Styled attributes set the text, its size and color, the label's
 * gravity in the frame, the icon, the icon padding and the side the icon sits on. The icon is
 * shown as one of the text view's compound drawables. Text color lists are resolved against this
 * container's drawable state, and both color and icon state are refreshed when that state changes.
 * Adding children from outside throws, so the label stays the only child.
 */
package cn.talnerex.moment.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.talnerex.moment.R;
import cn.talnerex.moment.util.ResourceUtils;

/**
 * 一个带有图标的TextView.
 */
@SuppressLint("RtlHardcoded")
public class IconButton extends FrameLayout {

  /**
   * This is one of LEFT, TOP, RIGHT or BOTTOM when set through setIconGravity. The styled
   * attribute is stored unchecked, and any other value is displayed as LEFT.
   */
  private int iconGravity = Gravity.LEFT;
  private Drawable icon;
  private ColorStateList textColors;
  /**
   * Holds the last color pushed by applyTextColor, so redundant updates are skipped. It starts at
   * 0, so a first resolved color of 0 counts as already applied.
   */
  private int textColor;
  private TintableTextView iconView;
  private LayoutParams labelParams;

  public IconButton(Context context) {
    this(context, null);
  }

  public IconButton(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.IconButtonStyle);
  }

  public IconButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs, defStyleAttr);
  }

  private void init(Context context, AttributeSet attrs, int defStyleAttr) {
    TintableTextView iconText = iconView = new TintableTextView(context);
    labelParams = new LayoutParams(
        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    final TintTypedArray array =
        TintTypedArray.obtainStyledAttributes(getContext(), attrs, R.styleable.IconButton, defStyleAttr, 0);

    int padding = 0;
    // The default text size is 15, applied below in raw pixels.
    int size = 15;
    CharSequence text = "";
    ColorStateList textColors = null;
    Drawable icon = null;
    int iconGravity = Gravity.LEFT;
    int gravity = Gravity.CENTER;
    int count = array.getIndexCount();
    for (int i = 0; i < count; i++) {
      // attribute indices within R.styleable.IconButton
      int attr = array.getIndex(i);
      if (attr == 2) {
        gravity = array.getInt(attr, gravity);
      } else if (attr == 4) {
        icon = array.getDrawable(attr);
      } else if (attr == 5) {
        padding = array.getDimensionPixelOffset(attr, padding);
      } else if (attr == 6) {
        iconGravity = array.getInt(attr, iconGravity);
      } else if (attr == 3) {
        text = array.getText(attr);
      } else if (attr == 1) {
        textColors = array.getColorStateList(attr);
      } else if (attr == 0) {
        size = array.getDimensionPixelSize(attr, size);
      }
    }

    array.recycle();

    iconText.setTintInfo(
        TintInfoFactory.create(iconText.getContext(), attrs));
    labelParams.gravity = gravity;
    // setIcon runs while iconGravity still holds its previous value, so updateIconDrawables is
    // called again at the end, once the styled side is stored.
    setIcon(icon);
    this.iconGravity = iconGravity;
    this.textColors = textColors;
    iconText.setCompoundDrawablePadding(padding);
    iconText.setText(text);
    if (textColors != null) {
      iconText.setTextColor(textColors);
    }
    iconText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    iconText.setGravity(Gravity.CENTER);
    // super.addView is used here because this class's own addView override throws.
    super.addView(iconText, -1, labelParams);

    updateIconDrawables();
  }

  public void setGravity(int gravity) {
    // The params object is the one the label was added with, so changing it and requesting layout
    // moves the label.
    labelParams.gravity = gravity;
    requestLayout();
  }

  public int getGravity() {
    return labelParams.gravity;
  }

  public void setText(CharSequence text) {
    iconView.setText(text);
  }

  public void setText(@StringRes int resid) {
    iconView.setText(resid);
  }

  public void setTextColor(ColorStateList colors) {
    if (colors == null) {
      throw new NullPointerException();
    }
    this.textColors = colors;
    applyTextColor();
  }

  private void applyTextColor() {
    // The color is resolved against this container's state, not the label's, and 0 is used when no
    // state matches.
    final int color = textColors.getColorForState(getDrawableState(), 0);
    if (textColor != color) {
      setTextColor(color);
    }
  }

  public void setTextColor(@ColorInt int color) {
    textColor = color;
    iconView.setTextColor(color);
  }

  public ColorStateList getTextColors() {
    return iconView.getTextColors();
  }

  public void setTextSize(float size) {
    // TextView.setTextSize(float) reads the value in scaled pixels, unlike the raw pixels the
    // constructor uses, while getTextSize returns pixels.
    iconView.setTextSize(size);
  }

  public float getTextSize() {
    return iconView.getTextSize();
  }

  public void setIcon(@DrawableRes int res) {
    // A resource id of 0 clears the icon.
    final Drawable drawable = res != 0 ?
        ResourceUtils.getDrawable(res) : null;
    setIcon(drawable);
  }

  public void setIcon(Drawable icon) {
    // The icons are compared by identity, so passing the current drawable again skips the update.
    if (icon != this.icon) {
      this.icon = icon;
      updateIconDrawables();
    }
  }

  public Drawable getIconDrawable() {
    return icon;
  }

  /**
   * 设置图标在文本的左,上,右,下.
   * Set icon gravity, left, right, top, bottom, only.
   *
   * @param gravity Gravity, left, top, right or bottom
   */
  public void setIconGravity(int gravity) {
    switch (gravity) {
      case Gravity.LEFT:
      case Gravity.TOP:
      case Gravity.RIGHT:
      case Gravity.BOTTOM:
        break;
      default:
        gravity = Gravity.LEFT;
        break;
    }
    if (iconGravity != gravity) {
      iconGravity = gravity;
      updateIconDrawables();
    }
  }

  /**
   * 获取图标的位置.
   * Gets icon gravity.
   *
   * @return icon gravity
   */
  public int getIconGravity() {
    return iconGravity;
  }

  private void updateIconDrawables() {
    switch (iconGravity) {
      case Gravity.RIGHT:
        iconView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        break;
      case Gravity.TOP:
        iconView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        break;
      case Gravity.BOTTOM:
        iconView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, icon);
        break;
      case Gravity.LEFT:
      default:
        iconView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        break;
    }
    // The new icon takes the container's current state at once instead of waiting for the next
    // state change.
    if (icon != null) {
      icon.setState(getDrawableState());
    }
  }

  public void setIconPadding(int padding) {
    iconView.setCompoundDrawablePadding(padding);
  }

  public int getIconPadding() {
    return iconView.getCompoundDrawablePadding();
  }

  @Override public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // The enabled state is passed on so the label's own state lists follow it.
    iconView.setEnabled(enabled);
  }

  @Override
  protected void drawableStateChanged() {
    super.drawableStateChanged();
    if (textColors != null && textColors.isStateful()) {
      applyTextColor();
    }
    if (icon != null && icon.isStateful()) {
      icon.setState(getDrawableState());
    }
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    throw new IllegalStateException("Can not add view in this view.");
  }

  @Override
  protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params,
      boolean preventRequestLayout) {
    throw new IllegalStateException("Can not add view in this view.");
  }

  @SuppressWarnings("unused")
  public void setTint(int tintColor) {
    // The single color is wrapped into a state list that matches every state.
    setTintList(ColorStateList.valueOf(tintColor));
  }

  public void setTintList(@Nullable ColorStateList colorStateList) {
    iconView.setTintList(colorStateList);
  }

  @SuppressWarnings("unused")
  public void setTintMode(@NonNull PorterDuff.Mode ptm) {
    iconView.setTintMode(ptm);
  }
}
