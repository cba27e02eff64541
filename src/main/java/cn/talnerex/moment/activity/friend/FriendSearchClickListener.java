/*
 * Calls FriendActivity.onSearchClick from doClick; extending DebouncingOnClickListener keeps rapid
 * repeat taps from opening search twice.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FriendSearchClickListener extends DebouncingOnClickListener {

    final FriendActivity$$ViewBinder binder;
    final FriendActivity activity;

    FriendSearchClickListener(FriendActivity$$ViewBinder binder, FriendActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSearchClick();
    }

}
