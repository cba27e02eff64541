/*
 * Dialog button listener that passes the dialog and the clicked button index to
 * SpaceActivity.onRemoveFriendClick. Obtain one through create, because the constructor is
 * private.
 */
package cn.talnerex.moment.activity.account;

import android.content.DialogInterface;

final class SpaceDialogAccessClick implements DialogInterface.OnClickListener {

  private final SpaceActivity activity;

  private SpaceDialogAccessClick(SpaceActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SpaceActivity activity) {
    return new SpaceDialogAccessClick(activity);
  }

  @Override
  public void onClick(DialogInterface p1, int which) {
      activity.onRemoveFriendClick(p1,which);
  }
}
