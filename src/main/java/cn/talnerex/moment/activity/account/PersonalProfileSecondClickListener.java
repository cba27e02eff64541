/*
 * Debounced click listener that hands the view itself to PersonalProfileActivity.onClick, where
 * the shared handler decides what to do based on that view.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalProfileSecondClickListener extends DebouncingOnClickListener {
  final PersonalProfileActivity$$ViewBinder binder;
  final PersonalProfileActivity activity;

  PersonalProfileSecondClickListener(PersonalProfileActivity$$ViewBinder binder, PersonalProfileActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
