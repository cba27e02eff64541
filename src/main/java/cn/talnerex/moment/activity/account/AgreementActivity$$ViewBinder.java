package cn.talnerex.moment.activity.account;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.talnerex.moment.widget.ActionableTitleBar;

/**
 * Binds both required views for AgreementActivity. A missing view makes findRequiredView fail, and
 * the quoted field name appears in that failure.
 */
public class AgreementActivity$$ViewBinder<T extends AgreementActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    AgreementUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, 2131624128, "field 'mWebView'");
    // The same id is passed to the lookup and the cast, so both refer to one view.
    target.mWebView = finder.castView(view, 2131624128, "field 'mWebView'");
    view = finder.findRequiredView(source, 2131624050, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, 2131624050, "field 'mActionBar'");
    return unbinder;
  }

  protected AgreementUnbinder<T> createUnbinder(T target) {
    return new AgreementUnbinder<T>(target);
  }
}
