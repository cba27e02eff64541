/*
 * Click listener whose every click passes the clicked view to the adapter's onAddFriendClick;
 * instances come only from create, because the constructor is private.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class AddFriendClickListener implements View.OnClickListener {
    private final SpaceAdapter adapter;

    private AddFriendClickListener(SpaceAdapter adapter) {
        this.adapter = adapter;
    }

    public static View.OnClickListener create(SpaceAdapter adapter) {
        return new AddFriendClickListener(adapter);
    }

    @Override
    public void onClick(View view) {
        this.adapter.onAddFriendClick(view);
    }
}
