package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for AddFriendActivity. Each tap that DebouncingOnClickListener accepts
 * reaches doClick, which calls onQRFriendClick on the activity.
 */
class AddFriendQrClickListener extends DebouncingOnClickListener {
    final AddFriendActivity$$ViewBinder binder;
    final AddFriendActivity activity;

    AddFriendQrClickListener(AddFriendActivity$$ViewBinder binder, AddFriendActivity addFriendActivity) {
        this.binder = binder;
        this.activity = addFriendActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onQRFriendClick();
    }
}
