/*
 * Ties one item view's clicks to its view holder, so NeutralButtonAdapter.onItemClick can look up
 * that holder's index when clicked; instances are made only through create.
 */
package cn.talnerex.moment.view;

import android.support.v7.widget.ey;
import android.view.View;

final class NeutralClickListener implements View.OnClickListener {
    private final NeutralButtonAdapter adapter;
    private final ey holder;

    private NeutralClickListener(NeutralButtonAdapter adapter, ey holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(NeutralButtonAdapter adapter, ey holder) {
        return new NeutralClickListener(adapter, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClick(holder, v);
    }
}
