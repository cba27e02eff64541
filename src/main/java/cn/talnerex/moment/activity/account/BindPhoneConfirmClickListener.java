/*
 * Forwards a debounced click to BindPhoneConfirmActivity.onClick with the view unchanged;
 * BindPhoneBackClickListener calls the same handler, so only the view argument separates the two
 * sources.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindPhoneConfirmClickListener extends DebouncingOnClickListener {
  final BindPhoneConfirmActivity$$ViewBinder binder;
  final BindPhoneConfirmActivity activity;

  BindPhoneConfirmClickListener(BindPhoneConfirmActivity$$ViewBinder binder, BindPhoneConfirmActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.onClick(p0);
  }
}
