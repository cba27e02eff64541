/*
 * Clears the list, empty-state view and title bar references from a BlackListActivity; unbind may
 * run only once, because it nulls target and a repeat call throws IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import butterknife.Unbinder;

public class BlackListUnbinder<T extends BlackListActivity> implements Unbinder {

  private T target;

  protected BlackListUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(T target) {
    target.mBlackListView = null;
    target.mEmptyView = null;
    target.mTitleBar = null;
  }
}
