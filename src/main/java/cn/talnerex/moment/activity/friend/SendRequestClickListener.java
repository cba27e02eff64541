package cn.talnerex.moment.activity.friend;

import android.view.View;

/**
 * Click handler for a row's add button in NewFriendAdapter. It calls sendFriendRequest with the
 * item and the position fixed when the row was bound. That position then travels on through
 * SendRequestCallback to onRequestSent.
 */
final class SendRequestClickListener implements View.OnClickListener {
    private final NewFriendAdapter adapter;
    private final FriendRequestItem item;
    private final int position;

    private SendRequestClickListener(NewFriendAdapter adapter, FriendRequestItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public static View.OnClickListener create(NewFriendAdapter adapter, FriendRequestItem item, int position) {
        return new SendRequestClickListener(adapter, item, position);
    }

    @Override
    public void onClick(View v) {
        adapter.sendFriendRequest(item, position, v);
    }
}
