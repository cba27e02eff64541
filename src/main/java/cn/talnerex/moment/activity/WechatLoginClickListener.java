/*
 * Debounced click listener that calls SelectLoginOrRegisterActivity.onWechatLoginClick, ignoring
 * which view was tapped. DebouncingOnClickListener decides when doClick runs.
 */
package cn.talnerex.moment.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WechatLoginClickListener extends DebouncingOnClickListener {
  final SelectLoginOrRegisterActivity$$ViewBinder binder;
  final SelectLoginOrRegisterActivity activity;

  WechatLoginClickListener(SelectLoginOrRegisterActivity$$ViewBinder binder,
      SelectLoginOrRegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onWechatLoginClick();
  }
}
