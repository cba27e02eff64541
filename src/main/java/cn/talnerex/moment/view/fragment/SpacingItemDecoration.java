/*
 * Sets the offsets of each item in the two-column blog grid from its adapter position. SPACING is
 * 1dp converted to pixels.
 */
package cn.talnerex.moment.view.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ei;
import android.support.v7.widget.RecyclerView.LayoutParams;
import android.support.v7.widget.ev;
import android.view.View;

import cn.talnerex.moment.util.ResourceUtils;

class SpacingItemDecoration extends ei {

    static final int SPACING = (int) ResourceUtils.dpToPx(1.0F);

    // two-column grid: no top gap on the first row, half spacing on the inner edges
    @Override
    public void a(Rect outRect, View view, RecyclerView parent, ev state) {
        int position = ((LayoutParams)view.getLayoutParams()).getViewAdapterPosition();
        // setEmpty zeroes all four sides, so only the sides set below are non-zero.
        outRect.setEmpty();
        // With SPACING at 3px, position 0 gets top 0 and right 3, and position 3 gets top 6 and
        // left 3. The two inner halves add up to 2×SPACING, the same as the row gap.
        outRect.top = position < 2 ? 0 : SPACING * 2;
        if (position % 2 == 0) {
            outRect.right = SPACING;
        } else {
            outRect.left = SPACING;
        }
    }
}
