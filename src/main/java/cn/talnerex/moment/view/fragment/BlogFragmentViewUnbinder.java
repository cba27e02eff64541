/*
 * Undoes a BlogFragment's view bindings: unbind nulls its view fields and clears the click
 * listeners on two stored views, and a second call throws IllegalStateException.
 */
package cn.talnerex.moment.view.fragment;

import android.view.View;

import butterknife.Unbinder;

public class BlogFragmentViewUnbinder<T extends BlogFragment> implements Unbinder {
  private T target;

  View firstView;

  View secondView;

  protected BlogFragmentViewUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearBindings(target);
    target = null;
  }

  /**
   * firstView and secondView are dereferenced here, so both must be set before unbind.
   */
  protected void clearBindings(T target) {
    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
    target.mPostingList = null;

    firstView.setOnClickListener(null);
    target.mFab = null;
    secondView.setOnClickListener(null);
  }
}
