/*
 * Click handler that calls ChatFragment.onRightActionClick; the ButterKnife debouncing base drops
 * clicks arriving before its posted re-enable runs.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatRightActionClickListener extends DebouncingOnClickListener {
  final ChatFragment$$ViewBinder binder;
  final ChatFragment fragment;

  ChatRightActionClickListener(ChatFragment$$ViewBinder binder, ChatFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onRightActionClick();
  }
}
