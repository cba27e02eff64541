/*
 * Binds the web view and title bar of an AgreementActivity: bind looks up each required view by id
 * in the source, casts it into the target's field, and returns the unbinder that createUnbinder
 * makes for that target.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.R;
import cn.talnerex.moment.widget.ActionableTitleBar;

public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AgreementUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.title_bar, "field 'mActionBar'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can supply its own unbinder.
   */
  protected AgreementUnbinder<T> createUnbinder(T target) {
    return new AgreementUnbinder<T>(target);
  }
}
