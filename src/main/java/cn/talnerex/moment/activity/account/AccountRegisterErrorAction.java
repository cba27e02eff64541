/*
 * Holds one AccountBaseActivity. When a(Object) is called, it casts the argument to Throwable and
 * passes it to that activity's onFailure.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class AccountRegisterErrorAction implements b_2 {

  private final AccountBaseActivity activity;

  private AccountRegisterErrorAction(AccountBaseActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(AccountBaseActivity activity) {
    return new AccountRegisterErrorAction(activity);
  }

  @Override
  public void a(Object e) {
    activity.onFailure((Throwable) e);
  }
}
