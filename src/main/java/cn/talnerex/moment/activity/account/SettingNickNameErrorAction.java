/*
 * Keeps a SettingNickNameActivity. When a(Object) is called, it casts the argument to Throwable
 * and passes it to onSaveError.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class SettingNickNameErrorAction implements b_2 {

  private final SettingNickNameActivity activity;

  private SettingNickNameErrorAction(SettingNickNameActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(SettingNickNameActivity activity) {
    return new SettingNickNameErrorAction(activity);
  }

  @Override
  public void a(Object e) {
    activity.onSaveError((Throwable)e);
  }
}
