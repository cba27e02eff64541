/*
 * Binds a SettingAccountActivity to an account string given at creation. When a(Object) is called,
 * it casts the argument to Response and calls onAccountSaved with that account and the response.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.b_2;

final class SettingAccountResultAction implements b_2 {

  private final SettingAccountActivity activity;
  private final String account;

  private SettingAccountResultAction(SettingAccountActivity activity, String account) {
    this.activity = activity;
    this.account = account;
  }

  public static b_2 create(SettingAccountActivity activity, String account) {
    return new SettingAccountResultAction(activity, account);
  }

  @Override
  public void a(Object obj) {
    activity.onAccountSaved(account, (Response)obj);
  }
}
