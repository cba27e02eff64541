/*
 * Butter Knife Unbinder for ForgetPasswordActivity. unbind nulls the activity's bound view fields
 * and removes the click listeners from the five stored views, then clears the target, so calling
 * unbind twice throws IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class ForgetPasswordUnbinder<T extends ForgetPasswordActivity> implements Unbinder {
  private T target;

  /**
   * Each of these five views must be set before unbind, because unbindViews calls
   * setOnClickListener on every one of them without a check.
   */
  View backView;
  View clearNumberView;
  View clearCodeView;
  View countryCodeView;
  View getCodeView;

  protected ForgetPasswordUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);

    target = null;
  }

  protected void unbindViews(T target) {
    target.mAccountView = null;
    target.mVerifyCodeEditText = null;
    getCodeView.setOnClickListener(null);
    target.mSubmitBtn = null;
    target.mCodeContainer = null;
    target.mInvalidCodeHint = null;
    countryCodeView.setOnClickListener(null);
    target.mCountryCodeView = null;
    target.mNumberInputContainer = null;
    target.mNumberHintView = null;
    clearCodeView.setOnClickListener(null);
    target.mClearCodeView = null;
    clearNumberView.setOnClickListener(null);
    target.mClearNumberView = null;
    backView.setOnClickListener(null);
  }
}
