/*
 * Binds ContactListActivity's sticky-header list, empty view and title bar as fields, and wires
 * the search view to the activity's search handler. Every view is required, so a missing id fails
 * with the given description.
 */
package cn.talnerex.moment.activity.friend;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ContactListActivity$$ViewBinder<T extends ContactListActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ContactListUnbinder<T> viewBinding = createUnbinder(target);
    target.mStickListView = finder.castView(finder.findRequiredView(source, R.id.contact_list, "field 'mStickListView'"), R.id.contact_list, "field 'mStickListView'");
    // The empty view needs no cast because its field is a plain View.
    target.mEmptyView = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.contact_title_bar, "field 'mTitleBar'"), R.id.contact_title_bar, "field 'mTitleBar'");
    View view;
    // The search view is not a field, so it is kept only on the returned unbinder.
    view = finder.findRequiredView(source, R.id.search_view, "method 'onSearchClick'");
    viewBinding.view = view;
    view.setOnClickListener(new ContactListSearchClickListener(this, target));
    return viewBinding;
  }

  protected ContactListUnbinder<T> createUnbinder(T target) {
    return new ContactListUnbinder(target);
  }
}
