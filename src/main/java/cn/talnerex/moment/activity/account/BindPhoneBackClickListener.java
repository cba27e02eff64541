/*
 * Sends each click that ButterKnife's debouncing lets through to BindPhoneConfirmActivity.onClick,
 * passing the clicked view unchanged so the shared handler receives the exact source view.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneBackClickListener extends DebouncingOnClickListener {
  final BindPhoneConfirmActivity$$ViewBinder binder;
  final BindPhoneConfirmActivity activity;

  BindPhoneBackClickListener(BindPhoneConfirmActivity$$ViewBinder binder, BindPhoneConfirmActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.onClick(p0);
  }
}
