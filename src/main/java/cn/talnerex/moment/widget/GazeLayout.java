/*
 * Holds a single child that is measured with no height limit, so it may grow taller than the
 * layout. The layout then scrolls its content so the child's bottom edge stays inside it. A child
 * shorter than the layout is measured again to fill the full height less padding. Adding a second
 * child throws.
 */
package cn.talnerex.moment.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 自动绑定到底部
 */
public class GazeLayout extends FrameLayout {


  public GazeLayout(final Context context) {
    super(context);
  }

  public GazeLayout(final Context context, final AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    // With an UNSPECIFIED height mode the layout has no fixed height to fill, so the child keeps
    // its measured size.
    if (heightMode != MeasureSpec.UNSPECIFIED && getChildCount() > 0) {
      final View child = getChildAt(0);
      final int parentH = getMeasuredHeight();
      if (child.getMeasuredHeight() < parentH) {
        final LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int hPadding;
        int vPadding;
        // Margins are subtracted only when the app targets API 23 or later; older targets subtract
        // padding only. For example, a layout 800 tall with 20 padding top and bottom and 10
        // margins gives 740 on newer targets and 760 on older ones.
        if (getContext().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
          hPadding = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin;
          vPadding =
              getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin;
        } else {
          hPadding = getPaddingLeft() + getPaddingRight();
          vPadding = getPaddingTop() + getPaddingBottom();
        }
        final int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, hPadding, lp.width);
        final int heightSpec = MeasureSpec.makeMeasureSpec(parentH - vPadding,
            MeasureSpec.EXACTLY);
        // This runs after super.onMeasure, so the exact height overrides the size FrameLayout
        // computed for the child.
        child.measure(childWidthSpec, heightSpec);
      }
    }
  }

  @Override protected void measureChild(View child, int parentWidthMeasureSpec,
      int parentHeightMeasureSpec) {
    final ViewGroup.LayoutParams lp = child.getLayoutParams();

    final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
        getPaddingLeft() + getPaddingRight(), lp.width);
    // Under UNSPECIFIED the parent's height is only a hint, which lets the child report any
    // height.
    final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
        MeasureSpec.getSize(parentHeightMeasureSpec), MeasureSpec.UNSPECIFIED);

    child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
  }

  @Override protected void measureChildWithMargins(View child, int parentWidthMeasureSpec,
      int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
    final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

    // Margins and the width already used count against the width but not against the height, which
    // stays unbounded.
    final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
        getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin
            + widthUsed, lp.width);
    final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
        MeasureSpec.getSize(parentHeightMeasureSpec), MeasureSpec.UNSPECIFIED);

    child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
  }

  @Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    final int childCount = getChildCount();
    if (childCount > 0) {
      // When the child's bottom passes this layout's height, content scrolls up by the excess so the child's
      // bottom stays in view. For example, 1000 against 800 scrolls by 200; the scroll is never
      // negative.
      final int keyboardBottom = getChildAt(0).getBottom();
      final int offsetY = Math.max(keyboardBottom - (bottom - top), 0);
      scrollTo(0, offsetY);
    }
  }

  @Override public void addView(View child, int index, ViewGroup.LayoutParams params) {
    // At most one child is allowed, and the onMeasure and onLayout logic look only at the child at
    // index 0.
    if (getChildCount() > 0) {
      throw new IllegalStateException("InputMethodEscapeLayout can host only one direct child");
    }
    super.addView(child, index, params);
  }
}
