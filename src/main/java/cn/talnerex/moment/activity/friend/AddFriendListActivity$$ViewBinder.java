/*
 * Binds AddFriendListActivity's title bar, search view, sticky-header list and continue button
 * through ButterKnife, failing with the given description when a view is missing. The search view
 * and continue button each serve as both field and click target: one lookup is cast into the
 * field, stored on the returned unbinder and given a listener.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.IconButton;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AddFriendListActivity$$ViewBinder<T extends AddFriendListActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    AddFriendListUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView' and method 'onClick'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
    viewBinding.searchClickView = view;
    view.setOnClickListener(new AddFriendListSearchClickListener(this, target));
    // The list is bound only as a field, because the activity sets its item-click listener itself.
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.friend_list, "field 'mListView'"), R.id.friend_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.continue_btn, "field 'mContinueBtn' and method 'onContinueClick'");
    target.mContinueBtn = finder.castView(view, R.id.continue_btn, "field 'mContinueBtn'");
    viewBinding.continueClickView = view;
    view.setOnClickListener(new AddFriendContinueClickListener(this, target));
    return viewBinding;
  }

  protected AddFriendListUnbinder<T> createUnbinder(T target) {
    return new AddFriendListUnbinder(target);
  }
}
