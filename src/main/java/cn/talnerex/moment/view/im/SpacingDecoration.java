/*
 * Gives the row at adapter position 0 a top inset of offset. While offset is 0, each call to a
 * adds a BottomScrollPreDraw, which computes the offset once children are laid out.
 */
package cn.talnerex.moment.view.im;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ei;
import android.support.v7.widget.RecyclerView.LayoutParams;
import android.support.v7.widget.ev;
import android.view.View;

class SpacingDecoration extends ei {
    int offset;

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, ev state) {
        // Several calls before the first draw each add their own listener. Each listener removes
        // itself when it runs.
        if (offset == 0) {
            parent.getViewTreeObserver()
                    .addOnPreDrawListener(new BottomScrollPreDraw(this, parent));
        }
        if (((LayoutParams) view.getLayoutParams()).getViewAdapterPosition() == 0) {
            outRect.set(0, offset, 0, 0);
        } else {
            super.a(outRect, view, parent, state);
        }
    }

    /**
     * Height plus top and bottom margins, used by BottomScrollPreDraw for the first two children.
     */
    final int getOuterHeight(View view) {
        LayoutParams params = ((LayoutParams) view.getLayoutParams());
        return view.getHeight() + params.topMargin + params.bottomMargin;
    }
}
