/*
 * Binds SearchFriendActivity's search view, cancel view, recycler view and empty view by id,
 * casting where a field has a narrower type. The cancel view also gets a click listener built from
 * the binder and the target, and the unbinder keeps it as clickView.
 */
package cn.talnerex.moment.activity.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.SearchView;

public  class SearchFriendActivity$$ViewBinder<T extends SearchFriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    SearchFriendActivityUnbinder<T> unbinder1 = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
    // A single lookup serves the field and both click methods, so the description names all three
    // of them.
    view = finder.findRequiredView(source, R.id.cancel_view, "field 'mCancelView', method 'onCancelClick', and method 'onClick'");
    target.mCancelView = finder.castView(view, R.id.cancel_view, "field 'mCancelView'");
    // The unbinder stores the cancel view because the click listener is attached to it.
    unbinder1.clickView = view;
    view.setOnClickListener(new SearchFriendClickListener(this, target));
    view = finder.findRequiredView(source, R.id.search_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.search_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    // mEmptyView is a plain View, so it is stored without a cast.
    target.mEmptyView = view;
    return unbinder1;
  }

  protected SearchFriendActivityUnbinder<T> createUnbinder(T target) {
    return new SearchFriendActivityUnbinder<T>(target);
  }
}
