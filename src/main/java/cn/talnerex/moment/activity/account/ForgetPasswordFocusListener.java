/*
 * Focus listener built through create that reports every focus gain or loss on its view, with the
 * view and the new state, to ForgetPasswordActivity.updateNumberClearVisibility.
 */
package cn.talnerex.moment.activity.account;

import android.view.View;

final class ForgetPasswordFocusListener implements View.OnFocusChangeListener {
  private final ForgetPasswordActivity activity;

  private ForgetPasswordFocusListener(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(ForgetPasswordActivity activity) {
    return new ForgetPasswordFocusListener(activity);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.updateNumberClearVisibility(view, hasFocus);
  }
}
