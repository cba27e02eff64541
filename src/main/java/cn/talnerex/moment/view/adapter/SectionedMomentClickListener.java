/*
 * Click handler that stores an adapter row's position and FriendInfo at bind time. On click it
 * hands them, with the clicked view, to SectionedMomentAdapter.onItemClick, which forwards them
 * only if an ItemClickListener is set.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

import cn.talnerex.moment.model.FriendInfo;

final class SectionedMomentClickListener implements View.OnClickListener {

    private final SectionedMomentAdapter adapter;
    private final int                position;
    private final FriendInfo           moment;

    private SectionedMomentClickListener(SectionedMomentAdapter adapter, int position, FriendInfo moment) {
        this.adapter = adapter;
        this.position = position;
        this.moment = moment;
    }

    public static View.OnClickListener create(SectionedMomentAdapter adapter, int position, FriendInfo moment) {
        return new SectionedMomentClickListener(adapter, position, moment);
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClick(position, moment, v);
    }
}
