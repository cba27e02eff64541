/*
 * Debounced click handler that calls ChatFragment.onSearchClick and ignores which view was
 * clicked.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatSearchClickListener extends DebouncingOnClickListener {
  final ChatFragment$$ViewBinder binder;
  final ChatFragment fragment;

  ChatSearchClickListener(ChatFragment$$ViewBinder binder, ChatFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onSearchClick();
  }
}
