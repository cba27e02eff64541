/*
 * Debounced click handler for the submit button that calls the no-argument
 * RegisterActivity.onClick. Quick repeat taps are dropped by the base class.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterSubmitClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;

  RegisterSubmitClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
