/*
 * Implements f.c.b_2 by casting the argument of a to Throwable and handing it to
 * ForgetPasswordActivity.onRegisterCheckError.
 */
package cn.talnerex.moment.activity.account;

final class CountryErrorAction implements f.c.b_2 {
  private final ForgetPasswordActivity activity;

  private CountryErrorAction(ForgetPasswordActivity activity) {
    this.activity = activity;
  }

  public static f.c.b_2 create(ForgetPasswordActivity activity) {
    return new CountryErrorAction(activity);
  }

  @Override
  public void a(Object error) {
    activity.onRegisterCheckError((Throwable) error);
  }
}
