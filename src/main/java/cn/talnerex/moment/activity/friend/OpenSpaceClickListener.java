package cn.talnerex.moment.activity.friend;

import android.view.View;

import cn.talnerex.moment.model.SearchFriendInfo;

/**
 * Row click handler for search results. It passes its SearchFriendInfo to
 * SearchFriendAdapter.openProfile, which starts SpaceActivity with that result's user id.
 */
final class OpenSpaceClickListener implements View.OnClickListener {
    private final SearchFriendAdapter adapter;
    private final SearchFriendInfo item;

    private OpenSpaceClickListener(SearchFriendAdapter adapter, SearchFriendInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    public static View.OnClickListener create(SearchFriendAdapter adapter, SearchFriendInfo item) {
        return new OpenSpaceClickListener(adapter, item);
    }

    @Override
    public void onClick(View v) {
        adapter.openProfile(item, v);
    }
}
