package cn.talnerex.moment.activity.friend;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.QuickNavigationBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public  class FriendActivity$$ViewBinder<T extends FriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the click view so its listener can be released later.
    FriendUnbinder<T> unbinder1 = createUnbinder(target);
    View view;
    // Each required view is looked up and then cast to the field's type. The string names the
    // field or method being bound.
    view = finder.findRequiredView(source, 2131624088, "field 'mStickListView'");
    target.mStickListView = finder.castView(view, 2131624088, "field 'mStickListView'");
    view = finder.findRequiredView(source, 2131624136, "field 'mKey'");
    target.mKey = finder.castView(view, 2131624136, "field 'mKey'");
    view = finder.findRequiredView(source, 2131624137, "field 'mQuickNavigation'");
    target.mQuickNavigation = finder.castView(view, 2131624137, "field 'mQuickNavigation'");
    view = finder.findRequiredView(source, 2131624069, "field 'mEmptyView'");
    // No cast is needed, since mEmptyView is declared as a plain View.
    target.mEmptyView = view;
    view = finder.findRequiredView(source, 2131624033, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131624033, "field 'mTitleBar'");
    // This view is not stored in a field; it only gets the click listener that calls
    // onSearchClick.
    view = finder.findRequiredView(source, 2131624051, "method 'onSearchClick'");
    unbinder1.view = view;
    view.setOnClickListener(new FriendSearchClickListener(this, target));
    return unbinder1;
  }

  protected FriendUnbinder<T> createUnbinder(T target) {
    return new FriendUnbinder<T>(target);
  }
}
