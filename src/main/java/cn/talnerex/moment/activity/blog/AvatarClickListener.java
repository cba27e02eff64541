/*
 * The view binder attaches this listener to the avatar view. It gets ButterKnife's debounced click
 * handling from DebouncingOnClickListener and calls the activity's onaClickAvatar.
 */
package cn.talnerex.moment.activity.blog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AvatarClickListener extends DebouncingOnClickListener {
  final BlogDetailActivity$$ViewBinder binder;

  final BlogDetailActivity activity;

  AvatarClickListener(BlogDetailActivity$$ViewBinder binder, BlogDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onaClickAvatar();
  }
}
