/*
 * Click handler for a search result's add button. It hands the SearchFriendInfo it was created
 * with to SearchFriendAdapter.onAddFriendClick, which passes only that item on to
 * SearchFriendActivity.onResultClick.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import cn.talnerex.moment.model.SearchFriendInfo;

final class AddFriendClickListener implements View.OnClickListener {
    private final SearchFriendAdapter adapter;
    private final SearchFriendInfo item;

    private AddFriendClickListener(SearchFriendAdapter adapter, SearchFriendInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(SearchFriendAdapter adapter, SearchFriendInfo item) {
        return new AddFriendClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.onAddFriendClick(item, v);
    }
}
