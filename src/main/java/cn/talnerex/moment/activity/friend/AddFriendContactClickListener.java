/*
 * Debounced click handler for AddFriendActivity. DebouncingOnClickListener routes each tap it
 * accepts to doClick, which calls onContactClick on the activity given at construction.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddFriendContactClickListener extends DebouncingOnClickListener {
    final AddFriendActivity$$ViewBinder binder;
    final AddFriendActivity activity;

    AddFriendContactClickListener(AddFriendActivity$$ViewBinder binder, AddFriendActivity addFriendActivity) {
        this.binder = binder;
        this.activity = addFriendActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onContactClick();
    }
}
