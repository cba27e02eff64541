/*
 * Debounced click listener that forwards to PersonalProfileActivity.onClick with the clicked view,
 * so the shared handler must identify the view to act on it.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalProfileThirdClickListener extends DebouncingOnClickListener {
  final PersonalProfileActivity$$ViewBinder binder;
  final PersonalProfileActivity activity;

  PersonalProfileThirdClickListener(PersonalProfileActivity$$ViewBinder binder, PersonalProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
