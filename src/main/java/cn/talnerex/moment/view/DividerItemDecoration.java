/*
 * Reserves space under list items and paints divider strips into it. The first override a sets
 * outRect.bottom to dividerHeight for items picked by their adapter position. The second override
 * a paints a strip of that height just below each picked child, inset by the parent's padding plus
 * leftPadding and rightPadding. The same position rule picks the items in both, so the strips line
 * up with the reserved space.
 */
package cn.talnerex.moment.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ei;
import android.support.v7.widget.RecyclerView.LayoutParams;
import android.support.v7.widget.ev;
import android.view.View;

import cn.talnerex.moment.R;
import cn.talnerex.moment.util.ResourceUtils;

public class DividerItemDecoration extends ei {
    private final Paint paint = new Paint();
    private int dividerHeight;
    private boolean drawFirst;
    private int leftPadding;
    private int rightPadding;
    private boolean drawLast;
    public DividerItemDecoration() {
        // The default height comes from the divider_height dimension resource, truncated to whole
        // pixels.
        this(ResourceUtils.getResources().getDimensionPixelOffset(R.dimen.divider_height));
    }

    public DividerItemDecoration(int dividerHeight) {
        paint.setColor(0xffededed);
        this.dividerHeight = dividerHeight;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public void setDrawLast(boolean drawLast) {
        this.drawLast = drawLast;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, ev state) {
        final int pos = ((LayoutParams)view.getLayoutParams()).getViewAdapterPosition();
        // Example: with state.e() at 5, positions 0 to 3 get a bottom offset and position 4 gets
        // one only when drawLast is set; position 0 always gets one, even when it is also the
        // last.
        if (pos == 0 || pos > 0 && pos < state.e() - 1 || pos == state.e() - 1 && drawLast) {
            outRect.bottom = dividerHeight;
        }
        if (pos == 0 && drawFirst) {
            outRect.top = dividerHeight;
        }
    }

    @Override
    public void a(Canvas c, RecyclerView parent, ev state) {
        int dividerHeight = this.dividerHeight;
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            final int itemViewBottom = view.getBottom();
            final LayoutParams lp = (LayoutParams) view.getLayoutParams();
            final int pos = lp.getViewAdapterPosition();
            // The left and right edges are the same for every child, taken from the parent's
            // padding plus the extra insets.
            final int left = parent.getPaddingLeft() + leftPadding;
            final int right = parent.getWidth() - parent.getPaddingRight() - rightPadding;
            Paint paint = this.paint;
            if (pos == 0) {
                if (drawFirst) {
                    c.drawRect(left, view.getTop() + dividerHeight, right, view.getTop(), paint);
                }
                c.drawRect(left, itemViewBottom, right, itemViewBottom + dividerHeight, paint);
            } else if (pos > 0 && pos < state.e() - 1 || (pos == state.e() - 1 && drawLast)) {
                c.drawRect(left, itemViewBottom, right, itemViewBottom + dividerHeight, paint);
            }
        }
    }
}
