/*
 * Holder for the item_footer row that BlogListAdapter uses for the placeholder entry. It binds no
 * data and only keeps the adapter.
 */
package cn.talnerex.moment.view.fragment;

import android.support.v7.widget.ey;
import android.view.View;

class FooterViewHolder extends ey {
    final BlogListAdapter adapter;

    FooterViewHolder(BlogListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
