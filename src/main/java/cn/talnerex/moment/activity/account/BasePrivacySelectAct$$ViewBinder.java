package cn.talnerex.moment.activity.account;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.widget.ActionableTitleBar;

/**
 * Binds the title bar, description and option list, all as required views. A missing one fails
 * with the quoted field name.
 */
public class BasePrivacySelectAct$$ViewBinder<T extends BasePrivacySelectAct> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    PrivacySelectUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624050, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, 2131624050, "field 'mTitleBar'");
    view = finder.findRequiredView(source, 2131624062, "field 'mDescriptionView'");
    target.mDescriptionView = finder.castView(view, 2131624062, "field 'mDescriptionView'");
    view = finder.findRequiredView(source, 2131624059, "field 'mListView'");
    target.mListView = finder.castView(view, 2131624059, "field 'mListView'");
    return unbinder;
  }

  protected PrivacySelectUnbinder<T> createUnbinder(T target) {
    return new PrivacySelectUnbinder<T>(target);
  }
}
