/*
 * Click handler that carries a FriendSelectorAdapter, a selected flag and a SelectableFriendInfo,
 * and on every click passes all three plus the clicked view to the adapter's toggle method.
 */
package cn.talnerex.moment.view.adapter;

import android.view.View;

import cn.talnerex.moment.model.SelectableFriendInfo;

final class FriendClickListener implements View.OnClickListener {

    private final FriendSelectorAdapter adapter;
    /**
     * Captured once in create, so each click passes the value the flag had when the listener was
     * built.
     */
    private final boolean               selected;
    private final SelectableFriendInfo          friend;

    private FriendClickListener(FriendSelectorAdapter adapter, boolean selected, SelectableFriendInfo friend) {
        this.adapter = adapter;
        this.selected = selected;
        this.friend = friend;
    }

    public static View.OnClickListener create(FriendSelectorAdapter adapter, boolean selected, SelectableFriendInfo friend) {
        return new FriendClickListener(adapter, selected, friend);
    }

    @Override
    public void onClick(View v) {
        adapter.toggle(selected, friend, v);
    }
}
