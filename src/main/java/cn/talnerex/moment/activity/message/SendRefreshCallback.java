/*
 * OnFriendSelectionListener made by create for one SendActivity. Each onItemsChanged notification
 * calls updateSelectedFriends on that activity, so every selection change reaches it.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.view.adapter.OnFriendSelectionListener;

final class SendRefreshCallback implements OnFriendSelectionListener {
    private final SendActivity activity;

    private SendRefreshCallback(SendActivity activity) {
        this.activity = activity;
    }

    public static OnFriendSelectionListener create(SendActivity activity) {
        return new SendRefreshCallback(activity);
    }

    @Override
    public void onItemsChanged() {
        activity.updateSelectedFriends();
    }
}
