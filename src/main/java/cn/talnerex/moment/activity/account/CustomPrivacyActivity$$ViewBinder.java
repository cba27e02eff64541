/*
 * Binds the custom-privacy screen's title bar, list, avatar row, submit text and letter bar to
 * fields of the given CustomPrivacyActivity, then makes the search view call onSearchClick.
 * Because findRequiredView fails on any missing id, every field is non-null once bind returns.
 */
package cn.talnerex.moment.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.QuickNavigationBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CustomPrivacyActivity$$ViewBinder<T extends CustomPrivacyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CustomPrivacyActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.privacy_list_view, "field 'mListView'"), R.id.privacy_list_view, "field 'mListView'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'");
    target.mSubmitView = finder.castView((View) finder.findRequiredView(source, R.id.submit_view, "field 'mSubmitView'"), R.id.submit_view, "field 'mSubmitView'");
    target.mNavigationBar = finder.castView((View) finder.findRequiredView(source, R.id.navigation_bar, "field 'mNavigationBar'"), R.id.navigation_bar, "field 'mNavigationBar'");
    View view;
    // The search view has no field; it is looked up only for its click listener and kept on the
    // unbinder as clickView.
    view = (View) finder.findRequiredView(source, R.id.search_view, "method 'onSearchClick'");
    unbinder.clickView = view;
    view.setOnClickListener(new PrivacySearchClickListener(this, target));
    return unbinder;
  }

  /**
   * Called once at the start of bind; the returned unbinder collects the views bound there.
   */
  protected CustomPrivacyActivityUnbinder<T> createUnbinder(T target) {
    return new CustomPrivacyActivityUnbinder(target);
  }
}
