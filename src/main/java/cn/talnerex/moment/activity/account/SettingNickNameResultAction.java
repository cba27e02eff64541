/*
 * Pairs a SettingNickNameActivity with a name fixed at creation. When a(Object) is called, it
 * casts the argument to Response and calls onNameSaved with the name and the response.
 */
package cn.talnerex.moment.activity.account;

import cn.talnerex.moment.core.net.Response;
import f.c.b_2;

final class SettingNickNameResultAction implements b_2 {

  private final SettingNickNameActivity activity;
  private final String name;

  private SettingNickNameResultAction(SettingNickNameActivity activity, String name) {
    this.activity = activity;
    this.name = name;
  }

  public static b_2 create(SettingNickNameActivity activity, String name) {
    return new SettingNickNameResultAction(activity, name);
  }

  @Override
  public void a(Object obj) {
    activity.onNameSaved(name, (Response)obj);
  }
}
