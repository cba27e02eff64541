/*
 * Stores a name string. Its a(Object) casts the argument to Response and returns the result of the
 * static SettingNickNameActivity.updateProfileName for that name.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.f_2;

final class SettingNickNameMapFunction implements f_2 {

  private final String name;

  private SettingNickNameMapFunction(String name) {
    this.name = name;
  }

  public static f_2 create(String name) {
    return new SettingNickNameMapFunction(name);
  }

  @Override
  public Object a(Object r) {
    return SettingNickNameActivity.updateProfileName(name, (Response)r);
  }
}
