/*
 * Implements f.c.b_2 by casting the argument of a to a core.net Response and passing it to
 * ForgetPasswordActivity.handleSendCodeResult.
 */
package cn.talnerex.moment.activity.account;

final class NumberResultAction implements f.c.b_2 {
  private final ForgetPasswordActivity activity;

  private NumberResultAction(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ForgetPasswordActivity activity) {
    return new NumberResultAction(activity);
  }

  @Override
  public void a(Object response) {
    activity.handleSendCodeResult((cn.talnerex.moment.core.net.Response) response);
  }
}
