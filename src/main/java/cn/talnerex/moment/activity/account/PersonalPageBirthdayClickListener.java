/*
 * Debounced click handler that opens the birthday picker by calling
 * PersonalPageActivity.showBirthdayDatePicker. Repeat taps in quick succession are filtered out by
 * the base class.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalPageBirthdayClickListener extends DebouncingOnClickListener {
  final PersonalPageActivity$$ViewBinder binder;
  final PersonalPageActivity activity;

  PersonalPageBirthdayClickListener(PersonalPageActivity$$ViewBinder binder, PersonalPageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.showBirthdayDatePicker();
  }
}
