/*
 * Debounced listener that passes the clicked view to PersonalProfileActivity.onClick. That method
 * must tell the source apart by the view it receives.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalProfileFirstClickListener extends DebouncingOnClickListener {
  final PersonalProfileActivity$$ViewBinder binder;
  final PersonalProfileActivity activity;

  PersonalProfileFirstClickListener(PersonalProfileActivity$$ViewBinder binder, PersonalProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
