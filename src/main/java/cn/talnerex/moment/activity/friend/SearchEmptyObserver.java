package cn.talnerex.moment.activity.friend;

import android.support.v7.widget.eb;
import android.view.View;

/**
 * Keeps SearchFriendActivity's empty view in step with the adapter each time a() fires. Results
 * hide the empty view; no results show it only while searching is true, and otherwise leave its
 * visibility unchanged.
 */
class SearchEmptyObserver extends eb {
    final SearchFriendActivity activity;

    SearchEmptyObserver(SearchFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        if (activity.adapter.getItems().isEmpty()) {
            if (activity.searching) {
                activity.mEmptyView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        activity.mEmptyView.setVisibility(View.GONE);
    }
}
