/*
 * Keeps a ResetPasswordActivity. When a(Object) is called, it casts the argument to Throwable and
 * passes it to onResetError.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class ResetPasswordErrorAction implements b_2 {

  private final ResetPasswordActivity activity;

  private ResetPasswordErrorAction(ResetPasswordActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(ResetPasswordActivity activity) {
    return new ResetPasswordErrorAction(activity);
  }

  @Override
  public void a(Object e) {
    activity.onResetError((Throwable)e);
  }
}
