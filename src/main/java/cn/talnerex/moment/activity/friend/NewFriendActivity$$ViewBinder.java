/*
 * Binds NewFriendActivity's action bar and recycler view by id and casts each one to its field
 * type. The search entry gets a click listener built from the binder and the target, and the
 * returned unbinder records that view.
 */
package cn.talnerex.moment.activity.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;

public  class NewFriendActivity$$ViewBinder<T extends NewFriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NewFriendUnbinder<T> unbinder1 = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.search_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.search_recycler_view, "field 'mRecyclerView'");
    // The search entry is not stored in a field; it is looked up only to attach the click handler.
    view = finder.findRequiredView(source, R.id.search_entry, "method 'onSearchClick'");
    unbinder1.view = view;
    view.setOnClickListener(new NewFriendSearchClickListener(this, target));
    return unbinder1;
  }

  protected NewFriendUnbinder<T> createUnbinder(T target) {
    return new NewFriendUnbinder<T>(target);
  }
}
