package cn.talnerex.moment.activity.account;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.widget.ActionableTitleBar;
import cn.talnerex.moment.widget.QuickNavigationBar;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Binds five views and the search click. findRequiredView throws if any id is missing from the
 * layout.
 */
public class CustomPrivacyActivity$$ViewBinder<T extends CustomPrivacyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    CustomPrivacyActivityUnbinder<T> unbinder = createUnbinder(target);
    target.mTitleBar = finder.castView((View) finder.findRequiredView(source, 2131624050, "field 'mTitleBar'"), 2131624050, "field 'mTitleBar'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, 2131624095, "field 'mListView'"), 2131624095, "field 'mListView'");
    target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, 2131624097, "field 'mRecyclerView'"), 2131624097, "field 'mRecyclerView'");
    target.mSubmitView = finder.castView((View) finder.findRequiredView(source, 2131624058, "field 'mSubmitView'"), 2131624058, "field 'mSubmitView'");
    target.mNavigationBar = finder.castView((View) finder.findRequiredView(source, 2131624096, "field 'mNavigationBar'"), 2131624096, "field 'mNavigationBar'");
    View view;
    // The only handler bound here. Its view is kept on the unbinder but is not assigned to any
    // activity field.
    view = (View) finder.findRequiredView(source, 2131624051, "method 'onSearchClick'");
    unbinder.clickView = view;
    view.setOnClickListener(new PrivacySearchClickListener(this, target));
    return unbinder;
  }

  protected CustomPrivacyActivityUnbinder<T> createUnbinder(T target) {
    return new CustomPrivacyActivityUnbinder(target);
  }
}
