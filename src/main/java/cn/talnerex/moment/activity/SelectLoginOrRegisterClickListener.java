/*
 * Debounced listener that passes the clicked view itself to SelectLoginOrRegisterActivity.onClick.
 * This lets that single handler tell apart the views it is attached to.
 */
package cn.talnerex.moment.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectLoginOrRegisterClickListener extends DebouncingOnClickListener {
  final SelectLoginOrRegisterActivity$$ViewBinder binder;
  final SelectLoginOrRegisterActivity activity;

  SelectLoginOrRegisterClickListener(SelectLoginOrRegisterActivity$$ViewBinder binder,
      SelectLoginOrRegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
