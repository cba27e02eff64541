/*
 * Butter Knife Unbinder for CustomPrivacyActivity. unbind nulls the activity's five bound view
 * fields and detaches clickView's listener, then drops the target, so a second unbind throws
 * IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class CustomPrivacyActivityUnbinder<T extends CustomPrivacyActivity> implements Unbinder {
  private T target;

  /**
   * Must be assigned before unbind runs, because unbindViews calls setOnClickListener on it
   * without a check.
   */
  View clickView;

  protected CustomPrivacyActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }

  protected void unbindViews(T target) {
    target.mTitleBar = null;
    target.mListView = null;
    target.mRecyclerView = null;
    target.mSubmitView = null;
    target.mNavigationBar = null;

    clickView.setOnClickListener(null);
  }
}
