/*
 * Captures an AccountBaseActivity, an account string and an AccountType at creation. When
 * a(Object) is called, it casts the argument to Response and hands all four values to
 * AccountBaseActivity.access$3400.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.enums.AccountType;
import f.c.b_2;

final class AccountBindResultAction implements b_2 {

  private final AccountBaseActivity activity;
  private final String account;
  private final AccountType type;

  private AccountBindResultAction(AccountBaseActivity activity, String account, AccountType type) {
    this.activity = activity;
    this.account = account;
    this.type = type;
  }

  public static b_2 create(AccountBaseActivity activity, String account, AccountType type) {
    return new AccountBindResultAction(activity, account, type);
  }

  @Override
  public void a(Object p1) {
    // A non-Response argument fails this cast with ClassCastException, while null passes through
    // unchanged.
    AccountBaseActivity.access$3400(activity, account, type, (Response)p1);
  }
}
