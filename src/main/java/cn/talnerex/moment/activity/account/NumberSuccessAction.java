/*
 * Implements f.c.b_2 by casting the argument of a to a core.net Response and passing it to
 * ForgetPasswordActivity.handleVerifyCodeResult.
 */
package cn.talnerex.moment.activity.account;

final class NumberSuccessAction implements f.c.b_2 {
  private final ForgetPasswordActivity activity;

  private NumberSuccessAction(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ForgetPasswordActivity activity) {
    return new NumberSuccessAction(activity);
  }

  @Override
  public void a(Object response) {
    activity.handleVerifyCodeResult((cn.talnerex.moment.core.net.Response) response);
  }
}
