/*
 * Debounced click handler that passes the clicked view on to ChatFragment.postBlog.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatPostBlogClickListener extends DebouncingOnClickListener {
  final ChatFragment$$ViewBinder binder;
  final ChatFragment fragment;

  ChatPostBlogClickListener(ChatFragment$$ViewBinder binder, ChatFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.postBlog(view);
  }
}
