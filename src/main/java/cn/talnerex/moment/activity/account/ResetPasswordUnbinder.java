/*
 * Releases a ResetPasswordActivity's bindings. unbind nulls the activity's view fields, detaches
 * click listeners from the four View fields, and then clears target, so a second unbind throws
 * IllegalStateException.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

import butterknife.Unbinder;

public class ResetPasswordUnbinder<T extends ResetPasswordActivity> implements Unbinder {
  private T target;

  /**
   * These four views must be assigned before unbind is called, because unbindViews calls
   * setOnClickListener(null) on each of them. A missing view throws NullPointerException.
   */
  View backButton;

  View clearNumberButton;

  View clearCodeButton;

  View submitButton;

  protected ResetPasswordUnbinder(T target) {
    this.target = target;
  }

  @Override public final void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    unbindViews(target);
    this.target = null;
  }

  protected void unbindViews(T target) {
    T target1 = target;
    target1.mAccountView = null;
    target1.mVerifyCodeEditText = null;
    submitButton.setOnClickListener(null);
    target1.mSubmitBtn = null;
    target1.mCodeContainer = null;
    target1.mInvalidCodeHint = null;
    target1.mNumberInputContainer = null;
    target1.mNumberHintView = null;
    clearCodeButton.setOnClickListener(null);
    target1.mClearCodeView = null;
    clearNumberButton.setOnClickListener(null);
    target1.mClearNumberView = null;
    backButton.setOnClickListener(null);
  }
}
