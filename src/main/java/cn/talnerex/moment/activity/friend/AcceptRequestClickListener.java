/*
 * Click handler for a row's accept button in the new-friend list. It forwards the tap to
 * NewFriendAdapter.acceptFriendRequest, along with the request item and the row holder fixed when
 * the row was bound. The constructor is private, so instances come only from create.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

final class AcceptRequestClickListener implements View.OnClickListener {
    private final NewFriendAdapter adapter;
    private final FriendRequestItem item;

    private final NewFriendViewHolder holder;

    private AcceptRequestClickListener(NewFriendAdapter adapter, FriendRequestItem item, NewFriendViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    public static View.OnClickListener create(NewFriendAdapter adapter, FriendRequestItem item, NewFriendViewHolder holder) {
        return new AcceptRequestClickListener(adapter, item, holder);
    }

    @Override
    public void onClick(View v) {
        adapter.acceptFriendRequest(item, holder, v);
    }
}
