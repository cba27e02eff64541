/*
 * Releases the web view and action bar references held by an AgreementActivity; unbind works once,
 * because it nulls target and a second call throws IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import butterknife.Unbinder;

public class AgreementUnbinder<T extends AgreementActivity> implements Unbinder {

  private T target;

  protected AgreementUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(T target) {
    target.mWebView = null;
    target.mActionBar = null;
  }
}
