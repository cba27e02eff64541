/*
 * Behaves like SelectLoginOrRegisterClickListener: the clicked view goes to
 * SelectLoginOrRegisterActivity.onClick. That method must tell callers apart by the view, since
 * the listener passes nothing else.
 */
package cn.talnerex.moment.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectLoginOrRegisterSecondClickListener extends DebouncingOnClickListener {
  final SelectLoginOrRegisterActivity$$ViewBinder binder;
  final SelectLoginOrRegisterActivity activity;

  SelectLoginOrRegisterSecondClickListener(SelectLoginOrRegisterActivity$$ViewBinder binder,
      SelectLoginOrRegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
