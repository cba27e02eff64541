/*
 * Implements f.c.b_2 by casting the argument of a to a core.net Response and passing it to
 * ForgetPasswordActivity.handleRegisterCheckResult.
 */
package cn.talnerex.moment.activity.account;

final class CountryResultAction implements f.c.b_2 {
  private final ForgetPasswordActivity activity;

  private CountryResultAction(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ForgetPasswordActivity activity) {
    return new CountryResultAction(activity);
  }

  @Override
  public void a(Object response) {
    activity.handleRegisterCheckResult((cn.talnerex.moment.core.net.Response) response);
  }
}
