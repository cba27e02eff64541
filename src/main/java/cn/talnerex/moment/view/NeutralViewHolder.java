/*
 * View holder for one neutral button item, keeping a reference to the adapter that made it.
 */
package cn.talnerex.moment.view;

import android.support.v7.widget.ey;
import android.view.View;

class NeutralViewHolder extends ey {
    final NeutralButtonAdapter owner;

    NeutralViewHolder(NeutralButtonAdapter adapter, View itemView) {
        super(itemView);
        owner = adapter;
    }
}
