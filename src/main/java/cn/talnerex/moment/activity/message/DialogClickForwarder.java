/*
 * Passes the dialog and the pressed button's which value unchanged to the fragment's
 * onClearConfirmed, so that method alone decides which button counts as confirming.
 */
package cn.talnerex.moment.activity.message;

import android.content.DialogInterface;

final class DialogClickForwarder implements DialogInterface.OnClickListener {
  private final ChatSettingFragment fragment;

  private DialogClickForwarder(ChatSettingFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(ChatSettingFragment fragment) {
    return new DialogClickForwarder(fragment);
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    fragment.onClearConfirmed(dialog, which);
  }
}
