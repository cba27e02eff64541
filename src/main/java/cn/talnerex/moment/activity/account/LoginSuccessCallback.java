package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.b_2;

/**
 * Implements b_2 for one LoginActivity: a casts its argument to a raw Response and hands it to
 * handleResponse. A non-Response argument throws ClassCastException.
 */
final class LoginSuccessCallback implements b_2 {
  private final LoginActivity activity;

  private LoginSuccessCallback(LoginActivity activity) {
    this.activity = activity;
  }

  public static b_2 createCallback(LoginActivity activity) {
    return new LoginSuccessCallback(activity);
  }

  @Override public void a(Object arg0) {
    activity.handleResponse((Response) arg0);
  }
}
