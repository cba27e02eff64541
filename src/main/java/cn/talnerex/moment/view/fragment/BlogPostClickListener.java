/*
 * Debounced click handler that passes the clicked view itself on to BlogFragment.postBlog.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlogPostClickListener extends DebouncingOnClickListener {
  final BlogFragment$$ViewBinder binder;
  final BlogFragment fragment;

  BlogPostClickListener(BlogFragment$$ViewBinder binder, BlogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.postBlog(view);
  }
}
