package cn.talnerex.moment.activity.account;

import android.view.View;

/**
 * Passes focus changes on the password field to LoginActivity's handler, keeping a
 * strong reference to the activity.
 */
final class LoginPasswordFocusListener implements View.OnFocusChangeListener {
  private final LoginActivity activity;

  private LoginPasswordFocusListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener createListener(LoginActivity activity) {
    return new LoginPasswordFocusListener(activity);
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    activity.updatePasswordClearButton(v, hasFocus);
  }
}
