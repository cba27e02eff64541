/*
 * Clears LoginActivity's bound fields and click listeners. unbind works only once: it nulls the
 * target after unbindViews, so a second call throws IllegalStateException. The package-visible
 * view fields must be set before unbind, because unbindViews detaches the listeners through them.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class LoginActivityUnbinder<T extends LoginActivity> implements Unbinder {
  private T target;

  View backView;

  View btnSubmit;

  View forgetPasswordView;

  View countryCodeView;

  View clearNumberView;

  View clearPasswordView;

  protected LoginActivityUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    target = null;
  }

  /**
   * Removes each listener through the unbinder's own view reference, then nulls the matching
   * activity field.
   */
  protected void unbindViews(T target) {
    target.mAccountView = null;
    target.mPasswordView = null;
    btnSubmit.setOnClickListener(null);
    target.mBtnSubmit = null;
    forgetPasswordView.setOnClickListener(null);
    target.mForgetPasswordView = null;
    countryCodeView.setOnClickListener(null);
    target.mCountryCodeView = null;
    target.mNumberInputContainer = null;
    target.mPasswordInputContainer = null;
    target.mNumberHintView = null;
    target.mPasswordHintView = null;
    clearNumberView.setOnClickListener(null);
    target.mClearNumberView = null;
    clearPasswordView.setOnClickListener(null);
    target.mClearPasswordView = null;
    backView.setOnClickListener(null);
  }
}
