/*
 * Holds a SettingAccountActivity. When a(Object) is called, it casts the argument to Throwable and
 * hands it to that activity's onSaveError.
 */
package cn.talnerex.moment.activity.account;

import f.c.b_2;

final class SettingAccountErrorAction implements b_2 {

  private final SettingAccountActivity activity;

  private SettingAccountErrorAction(SettingAccountActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(SettingAccountActivity activity) {
    return new SettingAccountErrorAction(activity);
  }

  @Override
  public void a(Object e) {
    activity.onSaveError((Throwable)e);
  }
}
