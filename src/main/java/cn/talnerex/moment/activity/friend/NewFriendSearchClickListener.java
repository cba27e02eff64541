/*
 * Calls NewFriendActivity.onSearchClick from doClick; extending DebouncingOnClickListener keeps
 * rapid repeat taps from opening search twice.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewFriendSearchClickListener extends DebouncingOnClickListener {

    final NewFriendActivity$$ViewBinder binder;
    final NewFriendActivity activity;

    NewFriendSearchClickListener(NewFriendActivity$$ViewBinder binder, NewFriendActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onSearchClick();
    }

}
