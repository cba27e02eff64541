/*
 * Binds FriendActivity's views from a layout source. Each required view is looked up by id, cast
 * to its field's type where needed, and stored on the target. The search view is not stored; it
 * only gets a click listener, and the returned unbinder keeps a reference to it.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.QuickNavigationBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public  class FriendActivity$$ViewBinder<T extends FriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that the clicked view can be recorded on it before it is
    // returned.
    FriendUnbinder<T> unbinder1 = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.stick_list_view, "field 'mStickListView'");
    target.mStickListView = finder.castView(view, R.id.stick_list_view, "field 'mStickListView'");
    view = finder.findRequiredView(source, R.id.key_view, "field 'mKey'");
    target.mKey = finder.castView(view, R.id.key_view, "field 'mKey'");
    view = finder.findRequiredView(source, R.id.quick_navigation, "field 'mQuickNavigation'");
    target.mQuickNavigation = finder.castView(view, R.id.quick_navigation, "field 'mQuickNavigation'");
    // mEmptyView is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.action_bar, "field 'mTitleBar'");
    // The description names a method rather than a field because this view is looked up only to
    // attach the click handler.
    view = finder.findRequiredView(source, R.id.search_view, "method 'onSearchClick'");
    unbinder1.view = view;
    view.setOnClickListener(new FriendSearchClickListener(this, target));
    return unbinder1;
  }

  /**
   * Protected factory, so a subclass of this binder can return a different unbinder for the same
   * target.
   */
  protected FriendUnbinder<T> createUnbinder(T target) {
    return new FriendUnbinder<T>(target);
  }
}
