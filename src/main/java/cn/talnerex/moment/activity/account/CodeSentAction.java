/*
 * Implements f.c.b_2 for one phone number captured by create. Its method a casts the argument to a
 * core.net Response and passes the phone and the response to
 * ForgetPasswordActivity.handlePasswordResetResult.
 */
package cn.talnerex.moment.activity.account;

final class CodeSentAction implements f.c.b_2 {
  private final ForgetPasswordActivity activity;

  private final String phone;

  private CodeSentAction(ForgetPasswordActivity activity, String phone) {
    this.activity = activity;
    this.phone = phone;
  }

  public static f.c.b_2 create(ForgetPasswordActivity activity, String phone) {
    return new CodeSentAction(activity, phone);
  }

  @Override
  public void a(Object response) {
    activity.handlePasswordResetResult(phone, (cn.talnerex.moment.core.net.Response) response);
  }
}
