package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for SearchFriendActivity. On each tap it accepts, it calls onCancelClick
 * and then onClick, in that order.
 */
class SearchFriendClickListener extends DebouncingOnClickListener {
    final SearchFriendActivity$$ViewBinder binder;
    final SearchFriendActivity activity;

    SearchFriendClickListener(SearchFriendActivity$$ViewBinder binder, SearchFriendActivity searchFriendActivity) {
        this.binder = binder;
        this.activity = searchFriendActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onCancelClick();
        activity.onClick();
    }
}
