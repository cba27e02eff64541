/*
 * Also forwards the clicked view to SelectLoginOrRegisterActivity.onClick, so all three such
 * listeners share one handler that tells callers apart only by the view it receives.
 */
package cn.talnerex.moment.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectLoginOrRegisterThirdClickListener extends DebouncingOnClickListener {
  final SelectLoginOrRegisterActivity$$ViewBinder binder;
  final SelectLoginOrRegisterActivity activity;

  SelectLoginOrRegisterThirdClickListener(SelectLoginOrRegisterActivity$$ViewBinder binder,
      SelectLoginOrRegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
