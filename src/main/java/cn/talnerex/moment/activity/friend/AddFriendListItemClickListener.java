package cn.talnerex.moment.activity.friend;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener for an AdapterView that does no work of its own. It forwards the parent, the
 * clicked view, the position and the id unchanged to AddFriendListActivity.onItemClick. The
 * constructor is private, so instances are built only through create.
 */
final class AddFriendListItemClickListener implements AdapterView.OnItemClickListener {
    private final AddFriendListActivity activity;

    private AddFriendListItemClickListener(AddFriendListActivity addFriendListActivity) {
        this.activity = addFriendListActivity;
    }

    public static AdapterView.OnItemClickListener create(AddFriendListActivity addFriendListActivity) {
        return new AddFriendListItemClickListener(addFriendListActivity);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        this.activity.onItemClick(parent, view, position, id);
    }
}
