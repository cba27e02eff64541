/*
 * Stores an account string. Its a(Object) casts the argument to Response and returns whatever the
 * static SettingAccountActivity.updateLocalAccount produces for that account and response.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.f_2;

final class SettingAccountMapFunction implements f_2 {

  private final String account;

  private SettingAccountMapFunction(String account) {
    this.account = account;
  }

  public static f_2 create(String account) {
    return new SettingAccountMapFunction(account);
  }

  @Override
  public Object a(Object r) {
    return SettingAccountActivity.updateLocalAccount(account, (Response)r);
  }
}
