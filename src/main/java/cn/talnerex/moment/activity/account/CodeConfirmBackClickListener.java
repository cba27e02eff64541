/*
 * Turns a debounced click into a call to CodeConfirmActivity.onBackClick; the clicked view is
 * dropped, since onBackClick takes no argument.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CodeConfirmBackClickListener extends DebouncingOnClickListener {
  final CodeConfirmActivity$$ViewBinder binder;
  final CodeConfirmActivity activity;

  CodeConfirmBackClickListener(CodeConfirmActivity$$ViewBinder binder, CodeConfirmActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.onBackClick();
  }
}
