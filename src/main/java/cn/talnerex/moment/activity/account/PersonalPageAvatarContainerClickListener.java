/*
 * Debounced click handler for the avatar container. It calls
 * PersonalPageActivity.onAvatarContainerClick, which is a separate handler from the one for the
 * avatar itself, and drops the clicked view.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalPageAvatarContainerClickListener extends DebouncingOnClickListener {
  final PersonalPageActivity$$ViewBinder binder;
  final PersonalPageActivity activity;

  PersonalPageAvatarContainerClickListener(PersonalPageActivity$$ViewBinder binder, PersonalPageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onAvatarContainerClick();
  }
}
