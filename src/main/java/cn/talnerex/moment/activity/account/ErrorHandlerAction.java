/*
 * Implements f.c.b_2 by casting the argument of a to Throwable and handing it to
 * ForgetPasswordActivity.onSendCodeError.
 */
package cn.talnerex.moment.activity.account;

final class ErrorHandlerAction implements f.c.b_2 {
  private final ForgetPasswordActivity activity;

  private ErrorHandlerAction(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ForgetPasswordActivity activity) {
    return new ErrorHandlerAction(activity);
  }

  @Override
  public void a(Object error) {
    activity.onSendCodeError((Throwable) error);
  }
}
