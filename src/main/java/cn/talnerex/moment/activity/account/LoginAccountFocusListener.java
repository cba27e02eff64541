package cn.talnerex.moment.activity.account;

import android.view.View;

/**
 * Passes focus changes on the account field to LoginActivity's handler, keeping a
 * strong reference to the activity.
 */
final class LoginAccountFocusListener implements View.OnFocusChangeListener {
  private final LoginActivity activity;

  private LoginAccountFocusListener(LoginActivity activity) {
    this.activity = activity;
  }

  public static View.OnFocusChangeListener createListener(LoginActivity activity) {
    return new LoginAccountFocusListener(activity);
  }

  @Override public void onFocusChange(View v, boolean hasFocus) {
    activity.updateNumberClearButton(v, hasFocus);
  }
}
