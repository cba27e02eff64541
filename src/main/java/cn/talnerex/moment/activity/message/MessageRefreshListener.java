/*
 * A swipe-refresh listener that answers every refresh gesture by calling loadHistory on the owning
 * MessageActivity. It keeps no state beyond that activity, and create is the only way to build
 * one.
 */
package cn.talnerex.moment.activity.message;

import android.support.v4.widget.SwipeRefreshLayout;

final class MessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final MessageActivity activity;

    private MessageRefreshListener(MessageActivity activity) {
        this.activity = activity;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(MessageActivity activity) {
        return new MessageRefreshListener(activity);
    }

    @Override
    public void onRefresh() {
        activity.loadHistory();
    }
}
