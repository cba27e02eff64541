/*
 * Forwards a debounced click, with the clicked view unchanged, to CodeConfirmActivity.onClick,
 * where the same handler serves several controls distinguished by that view.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CodeConfirmCodeClickListener extends DebouncingOnClickListener {
  final CodeConfirmActivity$$ViewBinder binder;
  final CodeConfirmActivity activity;

  CodeConfirmCodeClickListener(CodeConfirmActivity$$ViewBinder binder, CodeConfirmActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.onClick(p0);
  }
}
