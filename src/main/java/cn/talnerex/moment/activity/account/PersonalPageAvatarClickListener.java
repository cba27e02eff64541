/*
 * Click handler built on ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks.
 * Each accepted click goes to PersonalPageActivity.onAvatarClick, and the view is not passed on.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalPageAvatarClickListener extends DebouncingOnClickListener {
  final PersonalPageActivity$$ViewBinder binder;
  final PersonalPageActivity activity;

  PersonalPageAvatarClickListener(PersonalPageActivity$$ViewBinder binder, PersonalPageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onAvatarClick();
  }
}
