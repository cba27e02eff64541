/*
 * Implements f.c.b_2 by casting the argument of a to a core.net Response and passing it to
 * ForgetPasswordActivity.handleVerifyStepResult.
 */
package cn.talnerex.moment.activity.account;

final class CodeResultAction implements f.c.b_2 {
  private final ForgetPasswordActivity activity;

  private CodeResultAction(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ForgetPasswordActivity activity) {
    return new CodeResultAction(activity);
  }

  @Override
  public void a(Object response) {
    activity.handleVerifyStepResult((cn.talnerex.moment.core.net.Response) response);
  }
}
