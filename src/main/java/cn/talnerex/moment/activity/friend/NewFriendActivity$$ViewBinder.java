package cn.talnerex.moment.activity.friend;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.widget.ActionableTitleBar;

public  class NewFriendActivity$$ViewBinder<T extends NewFriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder keeps the search click view so its listener can be released later.
    NewFriendUnbinder<T> unbinder1 = createUnbinder(target);
    View view;
    // Required views are looked up and cast in turn. The strings name the field or method bound.
    view = finder.findRequiredView(source, 2131624033, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, 2131624033, "field 'mActionBar'");
    view = finder.findRequiredView(source, 2131624139, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131624139, "field 'mRecyclerView'");
    // This view only gets the click listener that calls onSearchClick.
    view = finder.findRequiredView(source, 2131624138, "method 'onSearchClick'");
    unbinder1.view = view;
    view.setOnClickListener(new NewFriendSearchClickListener(this, target));
    return unbinder1;
  }

  protected NewFriendUnbinder<T> createUnbinder(T target) {
    return new NewFriendUnbinder<T>(target);
  }
}
