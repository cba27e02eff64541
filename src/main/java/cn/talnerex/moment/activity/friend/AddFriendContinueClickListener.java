/*
 * Forwards a debounced click to AddFriendListActivity.onContinueClick. It keeps the view binder
 * and the activity it was built with.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddFriendContinueClickListener extends DebouncingOnClickListener {
  final AddFriendListActivity$$ViewBinder binder;

  final AddFriendListActivity activity;

  AddFriendContinueClickListener(AddFriendListActivity$$ViewBinder binder,
      AddFriendListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is ignored, so every view this listener is set on triggers the same action.
    activity.onContinueClick();
  }
}
