/*
 * Butter Knife Unbinder for GlobalSearchActivity. unbind nulls four bound view fields and removes
 * searchView's listener, then drops the target, so a second unbind throws IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class GlobalSearchUnbinder<T extends GlobalSearchActivity> implements Unbinder {
  private T target;

  /**
   * Must be set before unbind runs, because unbindViews calls setOnClickListener on it without a
   * check.
   */
  View searchView;

  protected GlobalSearchUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }

  protected void unbindViews(T target) {
    target.mSearchView = null;
    searchView.setOnClickListener(null);
    target.mCancel = null;
    target.mListView = null;
    target.mTipView = null;
  }
}
