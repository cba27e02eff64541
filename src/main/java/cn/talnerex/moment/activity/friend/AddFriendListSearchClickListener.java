/*
 * Forwards a debounced click to AddFriendListActivity.onClick. It keeps the view binder and the
 * activity it was built with.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddFriendListSearchClickListener extends DebouncingOnClickListener {
  final AddFriendListActivity$$ViewBinder binder;

  final AddFriendListActivity activity;

  AddFriendListSearchClickListener(AddFriendListActivity$$ViewBinder binder,
      AddFriendListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // The clicked view is not passed on, so the activity cannot tell which bound view fired.
    activity.onClick();
  }
}
