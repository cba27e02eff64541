/*
 * Nulls six view fields of a CodeConfirmActivity and removes click listeners from the phone
 * number, code and submit views held in this unbinder's own fields, which must be set before
 * unbind.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class CodeConfirmUnbinder<T extends CodeConfirmActivity> implements Unbinder {
  View phoneNumberView;

  View codeView;

  View submitView;

  private T target;

  protected CodeConfirmUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(T target) {
    target.mPhoneNumberView = null;
    target.mCodeView = null;
    phoneNumberView.setOnClickListener(null);
    target.mSubmitButton = null;
    target.mCodeContainer = null;
    target.mInvalidCodeHint = null;
    target.mCountryCodeView = null;
    codeView.setOnClickListener(null);
    submitView.setOnClickListener(null);
  }
}
