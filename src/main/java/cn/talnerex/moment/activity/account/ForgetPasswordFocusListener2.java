package cn.talnerex.moment.activity.account;

import android.view.View;

/**
 * Same shape as ForgetPasswordFocusListener, but it calls a different activity handler.
 */
final class ForgetPasswordFocusListener2 implements View.OnFocusChangeListener {
  private final ForgetPasswordActivity activity;

  private ForgetPasswordFocusListener2(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener create(ForgetPasswordActivity activity) {
    return new ForgetPasswordFocusListener2(activity);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    activity.updateCodeClearVisibility(view, hasFocus);
  }
}
