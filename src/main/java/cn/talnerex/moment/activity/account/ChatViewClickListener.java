/*
 * Click handler built on butterknife's DebouncingOnClickListener; doClick ignores the view and
 * calls the activity's onChatViewClick, while the stored binder is never read here.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatViewClickListener extends DebouncingOnClickListener {
    ChatViewClickListener(SpaceActivity$$ViewBinder binder, SpaceActivity target) {
        this.binder = binder;
        this.activity = target;
    }

    @Override
    public void doClick(View view) {
        this.activity.onChatViewClick();
    }

    final SpaceActivity$$ViewBinder binder;
    final SpaceActivity activity;
}
