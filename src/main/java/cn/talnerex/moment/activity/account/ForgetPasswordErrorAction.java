/*
 * Implements f.c.b_2 by casting the argument of a to Throwable and handing it to
 * ForgetPasswordActivity.onPasswordResetError.
 */
package cn.talnerex.moment.activity.account;

final class ForgetPasswordErrorAction implements f.c.b_2 {
  private final ForgetPasswordActivity activity;

  private ForgetPasswordErrorAction(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ForgetPasswordActivity activity) {
    return new ForgetPasswordErrorAction(activity);
  }

  @Override
  public void a(Object error) {
    activity.onPasswordResetError((Throwable) error);
  }
}
