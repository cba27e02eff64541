/*
 * Dialog listener that carries an int option chosen at creation. On each button press, it calls
 * SettingActivity.onForgetPasswordSelected with that option, the dialog and the clicked button
 * index.
 */
package cn.talnerex.moment.activity.account;

import android.content.DialogInterface;

final class SettingOptionDialogClick implements DialogInterface.OnClickListener {

  private final SettingActivity activity;
  private final int option;

  private SettingOptionDialogClick(SettingActivity activity, int option) {
    this.activity = activity;
    this.option = option;
  }

  public static DialogInterface.OnClickListener create(SettingActivity activity, int option) {
    return new SettingOptionDialogClick(activity, option);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onForgetPasswordSelected(option, dialog, which);
  }
}
