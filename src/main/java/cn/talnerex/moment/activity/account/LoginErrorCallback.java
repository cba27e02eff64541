package cn.talnerex.moment.activity.account;

import f.c.b_2;

/**
 * Implements b_2 for one LoginActivity: a casts its argument to Throwable and passes it to
 * onLoginFailed. Any other argument type throws ClassCastException.
 */
final class LoginErrorCallback implements b_2 {
  private final LoginActivity activity;

  private LoginErrorCallback(LoginActivity activity) {
    this.activity = activity;
  }

  public static b_2 createCallback(LoginActivity activity) {
    return new LoginErrorCallback(activity);
  }

  @Override public void a(Object arg0) {
    activity.onLoginFailed((Throwable) arg0);
  }
}
