/*
 * Butter Knife debounced click listener that calls the fragment's onReportClick; the base class
 * drops repeat clicks arriving in quick succession.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnReportClickListener extends DebouncingOnClickListener {
  final ChatSettingFragment$$ViewBinder binder;
  final ChatSettingFragment fragment;

  OnReportClickListener(ChatSettingFragment$$ViewBinder binder, ChatSettingFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onReportClick();
  }
}
