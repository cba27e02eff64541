/*
 * Holder that wraps a view and keeps its creating SpaceAdapter; used for the space_no_more layout.
 */
package cn.talnerex.moment.activity.account;

import android.support.v7.widget.ey;
import android.view.View;

class ItemHolder extends ey {
    ItemHolder(SpaceAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    final SpaceAdapter adapter;
}
