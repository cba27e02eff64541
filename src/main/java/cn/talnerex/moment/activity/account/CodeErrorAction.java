/*
 * Implements f.c.b_2 by casting the argument of a to Throwable and handing it to
 * ForgetPasswordActivity.onVerifyStepError. An argument of any other type throws
 * ClassCastException.
 */
package cn.talnerex.moment.activity.account;

final class CodeErrorAction implements f.c.b_2 {
  private final ForgetPasswordActivity activity;

  private CodeErrorAction(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ForgetPasswordActivity activity) {
    return new CodeErrorAction(activity);
  }

  @Override
  public void a(Object error) {
    activity.onVerifyStepError((Throwable) error);
  }
}
