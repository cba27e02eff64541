/*
 * Undoes the view bindings of an AddFriendListActivity by nulling its view fields and removing the
 * click listeners from the two recorded views. unbind works once: it clears the target afterwards,
 * so a second call throws IllegalStateException.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.Unbinder;

public class AddFriendListUnbinder<T extends AddFriendListActivity> implements Unbinder {
  private T target;

  View searchClickView;

  View continueClickView;

  protected AddFriendListUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    this.target = null;
  }

  /**
   * Precondition: searchClickView and continueClickView must both be set before unbind runs,
   * because setOnClickListener is called on them directly.
   */
  protected void unbindViews(T target) {
    target.mTitleBar = null;
    searchClickView.setOnClickListener(null);
    target.mSearchView = null;
    target.mListView = null;
    continueClickView.setOnClickListener(null);
    target.mContinueBtn = null;
  }
}
