/*
 * Debounced click handler for the gender row that calls PersonalPageActivity.onGenderClick. The
 * clicked view is ignored, and the base class drops rapid double taps.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalPageGenderClickListener extends DebouncingOnClickListener {
  final PersonalPageActivity$$ViewBinder binder;
  final PersonalPageActivity activity;

  PersonalPageGenderClickListener(PersonalPageActivity$$ViewBinder binder, PersonalPageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onGenderClick();
  }
}
