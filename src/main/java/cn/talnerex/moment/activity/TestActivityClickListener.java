/*
 * Debounced click listener that calls TestActivity.onClick with no arguments, so the clicked view
 * is not passed on.
 */
package cn.talnerex.moment.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestActivityClickListener extends DebouncingOnClickListener {
  final TestActivity$$ViewBinder binder;

  final TestActivity activity;

  TestActivityClickListener(TestActivity$$ViewBinder binder,
      TestActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
