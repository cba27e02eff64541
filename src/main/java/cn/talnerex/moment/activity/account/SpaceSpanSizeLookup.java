/*
 * Span rule for the grid: the header, the type-4 empty cell and the load-more marker take the full
 * span count, every other cell one column; isFooter is reached only for non-empty lists.
 */
package cn.talnerex.moment.activity.account;

import android.support.v7.widget.cq;

class SpaceSpanSizeLookup extends cq {
    SpaceSpanSizeLookup(SpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public int a(int position) {
        return activity.adapter.isHeader(position)
                || activity.adapter.b(position) == 4
                || activity.adapter.isFooter(position) ?
                activity.layoutManager.getSpanCount() : 1;
    }

    final SpaceActivity activity;
}
