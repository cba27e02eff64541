/*
 * Item decoration that gives every item a left offset of spacing pixels and no top, right or
 * bottom offset.
 */
package cn.talnerex.moment.activity.message;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ei;
import android.support.v7.widget.ev;
import android.view.View;

class SendItemOffsetDecoration extends ei {
    final SendActivity activity;
    final int spacing;

    SendItemOffsetDecoration(SendActivity activity, int spacing) {
        this.activity = activity;
        this.spacing = spacing;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, ev state) {
        // The first item is indented too; for example, spacing 8 puts an 8-pixel gap to the left
        // of every item, including the first.
        outRect.set(spacing, 0, 0, 0);
    }
}
