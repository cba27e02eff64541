/*
 * Binds the title bar, description text and list view of a BasePrivacySelectAct. Each required
 * view is found by id in the source and cast into the matching field. bind then returns the
 * unbinder from createUnbinder.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;

public class BasePrivacySelectAct$$ViewBinder<T extends BasePrivacySelectAct> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup; this binder keeps no view references in it, only the fields set
    // on the target.
    PrivacySelectUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.description_view, "field 'mDescriptionView'");
    target.mDescriptionView = finder.castView(view, R.id.description_view, "field 'mDescriptionView'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own unbinder.
   */
  protected PrivacySelectUnbinder<T> createUnbinder(T target) {
    return new PrivacySelectUnbinder<T>(target);
  }
}
