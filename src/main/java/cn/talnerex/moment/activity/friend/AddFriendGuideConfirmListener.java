/*
 * Debounced click handler for AddFriendGuideActivity. Each tap that DebouncingOnClickListener lets
 * through reaches doClick, which calls onConfirmClick on the stored activity.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddFriendGuideConfirmListener extends DebouncingOnClickListener {
    final AddFriendGuideActivity$$ViewBinder binder;
    final AddFriendGuideActivity activity;

    AddFriendGuideConfirmListener(AddFriendGuideActivity$$ViewBinder binder, AddFriendGuideActivity addFriendGuideActivity) {
        this.binder = binder;
        this.activity = addFriendGuideActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onConfirmClick();
    }
}
