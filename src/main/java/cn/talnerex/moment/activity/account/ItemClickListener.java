/*
 * Click listener for one grid cell: each click calls the adapter's onItemClick with the holder
 * captured at creation and the clicked view, letting the adapter read the holder's current index.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    private final SpaceAdapter adapter;
    private final SpaceActivity$ViewHolder holder;

    private ItemClickListener(SpaceAdapter adapter, SpaceActivity$ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public static View.OnClickListener create(SpaceAdapter adapter, SpaceActivity$ViewHolder holder) {
        return new ItemClickListener(adapter, holder);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onItemClick(this.holder, view);
    }
}
