/*
 * Binds the list, empty view and title bar of a BlackListActivity. Each required view is found by
 * id in the source and stored in its field: the list and title bar are cast to their field types,
 * and the empty view is kept as a plain View. bind returns the unbinder from createUnbinder.
 */
package cn.talnerex.moment.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;

public class BlackListActivity$$ViewBinder<T extends BlackListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    BlackListUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.black_list_view, "field 'mBlackListView'");
    target.mBlackListView = finder.castView(view, R.id.black_list_view, "field 'mBlackListView'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder.
   */
  protected BlackListUnbinder<T> createUnbinder(T target) {
    return new BlackListUnbinder<T>(target);
  }
}
