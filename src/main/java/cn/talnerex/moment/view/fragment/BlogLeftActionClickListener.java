/*
 * Click handler that calls BlogFragment.onLeftActionClick; the ButterKnife debouncing base drops
 * clicks arriving before its posted re-enable runs.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlogLeftActionClickListener extends DebouncingOnClickListener {
  final BlogFragment$$ViewBinder binder;
  final BlogFragment fragment;

  BlogLeftActionClickListener(BlogFragment$$ViewBinder binder, BlogFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onLeftActionClick();
  }
}
