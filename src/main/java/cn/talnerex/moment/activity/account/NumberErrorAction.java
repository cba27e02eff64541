/*
 * Implements f.c.b_2 by casting the argument of a to Throwable and handing it to
 * ForgetPasswordActivity.onVerifyCodeError.
 */
package cn.talnerex.moment.activity.account;

final class NumberErrorAction implements f.c.b_2 {
  private final ForgetPasswordActivity activity;

  private NumberErrorAction(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ForgetPasswordActivity activity) {
    return new NumberErrorAction(activity);
  }

  @Override
  public void a(Object error) {
    activity.onVerifyCodeError((Throwable) error);
  }
}
