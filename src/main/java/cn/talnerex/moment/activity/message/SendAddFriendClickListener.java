package cn.talnerex.moment.activity.message;

import android.view.View;

/**
 * Forwards every click, with its view, to SendActivity.openAddFriend. No debouncing is applied here.
 */
final class SendAddFriendClickListener implements View.OnClickListener {
    private final SendActivity activity;

    private SendAddFriendClickListener(SendActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(SendActivity activity) {
        return new SendAddFriendClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.openAddFriend(view);
    }
}
