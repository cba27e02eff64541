/*
 * The view binder puts this debounced click listener on the chat view. It calls the activity's
 * onChat, which opens messaging with the post's author.
 */
package cn.talnerex.moment.activity.blog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatClickListener extends DebouncingOnClickListener {
  final BlogDetailActivity$$ViewBinder binder;

  final BlogDetailActivity activity;

  ChatClickListener(BlogDetailActivity$$ViewBinder binder, BlogDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onChat();
  }
}
