package cn.talnerex.moment.activity.friend;

import android.view.View;

/**
 * Click handler for a whole new-friend row. It passes the bound FriendRequestItem to
 * NewFriendAdapter.openProfile, which opens that user's space through FriendRepository.openSpace.
 */
final class OpenProfileClickListener implements View.OnClickListener {
    private final NewFriendAdapter adapter;
    private final FriendRequestItem item;

    private OpenProfileClickListener(NewFriendAdapter adapter, FriendRequestItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(NewFriendAdapter adapter, FriendRequestItem item) {
        return new OpenProfileClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.openProfile(item, v);
    }
}
