/*
 * Turns a dialog button click into a call to the static PersonalPageActivity.onGenderChosen. It
 * passes the held AccountSelectionListener, the dialog, and the which index exactly as the
 * platform reports it.
 */
package cn.talnerex.moment.activity.account;

import android.content.DialogInterface;

final class PersonalPageDialogClickListener implements DialogInterface.OnClickListener {
  private final AccountSelectionListener callback;

  private PersonalPageDialogClickListener(AccountSelectionListener callback) {
    this.callback = callback;
  }

  public static DialogInterface.OnClickListener createListener(AccountSelectionListener callback) {
    return new PersonalPageDialogClickListener(callback);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    PersonalPageActivity.onGenderChosen(callback, dialog, which);
  }
}
