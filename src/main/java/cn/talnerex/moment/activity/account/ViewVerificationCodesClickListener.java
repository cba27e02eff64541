/*
 * Turns a debounced click into a call to CodeConfirmActivity.viewVerificationCodes; the clicked
 * view is dropped, since that method takes no argument.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewVerificationCodesClickListener extends DebouncingOnClickListener {
  final CodeConfirmActivity$$ViewBinder binder;
  final CodeConfirmActivity activity;

  ViewVerificationCodesClickListener(CodeConfirmActivity$$ViewBinder binder, CodeConfirmActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.viewVerificationCodes();
  }
}
