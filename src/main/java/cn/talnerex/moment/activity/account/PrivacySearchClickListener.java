/*
 * Turns a debounced click into a call to CustomPrivacyActivity.onSearchClick; the clicked view is
 * dropped, since onSearchClick takes no argument.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacySearchClickListener extends DebouncingOnClickListener {
  final CustomPrivacyActivity$$ViewBinder binder;
  final CustomPrivacyActivity activity;

  PrivacySearchClickListener(CustomPrivacyActivity$$ViewBinder binder, CustomPrivacyActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.onSearchClick();
  }
}
