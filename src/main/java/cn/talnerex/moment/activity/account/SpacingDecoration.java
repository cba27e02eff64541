/*
 * Item decoration that gives every non-header cell a top gap of two spacing units and a one-unit
 * gap on one side, alternating right and left between cells; the header gets no offsets.
 */
package cn.talnerex.moment.activity.account;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ei;
import android.support.v7.widget.RecyclerView.LayoutParams;
import android.support.v7.widget.ev;
import android.view.View;

import cn.talnerex.moment.util.ResourceUtils;

class SpacingDecoration extends ei {
    SpacingDecoration(SpaceActivity activity) {
        this.activity = activity;
        // One spacing unit is 1 dp converted to pixels and truncated to int.
        this.spacing = (int) ResourceUtils.dpToPx(1.0F);
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, ev state) {
        int position = ((LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        outRect.setEmpty();
        if (!activity.adapter.isHeader(position)) {
            outRect.top = 2 * spacing;
            // Shifts past the header so the first cell is even: position 1 gets a right gap,
            // position 2 a left gap, position 3 a right gap again.
            --position;
            if (position % 2 == 0) {
                outRect.right = spacing;
            } else {
                outRect.left = spacing;
            }
        }
    }

    final SpaceActivity activity;
    private final int spacing;
}
