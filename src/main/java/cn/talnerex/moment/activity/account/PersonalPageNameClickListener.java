/*
 * Debounced click handler for the name row that calls PersonalPageActivity.onNameItemClick. The
 * clicked view is not forwarded, and rapid repeat taps are filtered.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalPageNameClickListener extends DebouncingOnClickListener {
  final PersonalPageActivity$$ViewBinder binder;
  final PersonalPageActivity activity;

  PersonalPageNameClickListener(PersonalPageActivity$$ViewBinder binder, PersonalPageActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onNameItemClick();
  }
}
