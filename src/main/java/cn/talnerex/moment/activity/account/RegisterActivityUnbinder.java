/*
 * Clears the field references and click listeners bound on a RegisterActivity. unbind may run only
 * once: target is nulled afterwards, and a repeat call throws IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class RegisterActivityUnbinder<T extends RegisterActivity> implements Unbinder {
  private T target;

  /**
   * These View fields hold the views whose click listeners unbindViews removes. Each one must be
   * set before unbind, since none is null-checked.
   */
  View submitView;

  View countryCodeView;

  View clearNumberView;

  View clearPasswordView;

  View backView;

  protected RegisterActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    unbindViews(target);

    this.target = null;
  }

  /**
   * Fields such as mPhoneNumber, mPassword, the input containers and the hint views are only
   * nulled. backView has only its listener cleared, with no matching target field.
   */
  protected void unbindViews(T target) {
    target.mPhoneNumber = null;
    target.mPassword = null;
    submitView.setOnClickListener(null);
    target.mSubmit = null;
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
