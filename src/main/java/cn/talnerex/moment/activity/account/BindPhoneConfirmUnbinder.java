/*
 * Tears down a BindPhoneConfirmActivity's bindings by nulling its four view fields and detaching
 * listeners from sendCodeView and nextView, which must be set before unbind runs.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class BindPhoneConfirmUnbinder<T extends BindPhoneConfirmActivity> implements Unbinder {
  View sendCodeView;

  View nextView;

  private T target;

  protected BindPhoneConfirmUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    // Nulling target after clearViews makes any later unbind throw instead of clearing twice.
    target = null;
  }

  protected void clearViews(T target) {
    target.mPhoneNumberView = null;
    target.mCodeView = null;
    sendCodeView.setOnClickListener(null);
    target.mCountDownTextView = null;
    nextView.setOnClickListener(null);
    target.mNextView = null;
  }
}
