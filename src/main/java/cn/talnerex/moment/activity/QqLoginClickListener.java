/*
 * Debounced click listener that routes taps to SelectLoginOrRegisterActivity.onQQLoginClick and
 * ignores which view was clicked. DebouncingOnClickListener decides when doClick runs.
 */
package cn.talnerex.moment.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QqLoginClickListener extends DebouncingOnClickListener {
  final SelectLoginOrRegisterActivity$$ViewBinder binder;
  final SelectLoginOrRegisterActivity activity;

  QqLoginClickListener(SelectLoginOrRegisterActivity$$ViewBinder binder,
      SelectLoginOrRegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onQQLoginClick();
  }
}
