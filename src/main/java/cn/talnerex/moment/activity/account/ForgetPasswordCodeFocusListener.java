/*
 * Focus listener built through create that reports every focus gain or loss on its view, with the
 * view and the new state, to ForgetPasswordActivity.updateCodeClearVisibility.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class ForgetPasswordCodeFocusListener implements View.OnFocusChangeListener {
  private final ForgetPasswordActivity activity;

  private ForgetPasswordCodeFocusListener(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(ForgetPasswordActivity activity) {
    return new ForgetPasswordCodeFocusListener(activity);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.updateCodeClearVisibility(view, hasFocus);
  }
}
