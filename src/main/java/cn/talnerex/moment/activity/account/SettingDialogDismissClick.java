/*
 * Dialog button listener that forwards the dialog and the clicked button index to
 * SettingActivity.onLogoutConfirmed. Instances come from create, since the constructor is private.
 */
package cn.talnerex.moment.activity.account;

import android.content.DialogInterface;

final class SettingDialogDismissClick implements DialogInterface.OnClickListener {
  private final SettingActivity activity;

  private SettingDialogDismissClick(SettingActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SettingActivity activity) {
    return new SettingDialogDismissClick(activity);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onLogoutConfirmed(dialog, which);
  }
}
