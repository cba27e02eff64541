/*
 * Dialog button listener that forwards the dialog and the index of the pressed button to
 * SpaceActivity.onRemoveFriend. Instances are made only through create.
 */
package cn.talnerex.moment.activity.account;

import android.content.DialogInterface;

final class SpaceRemoveFriendDialogClick implements DialogInterface.OnClickListener {

  private final SpaceActivity activity;

  private SpaceRemoveFriendDialogClick(SpaceActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(SpaceActivity activity) {
    return new SpaceRemoveFriendDialogClick(activity);
  }

  @Override
  public void onClick(DialogInterface p1, int which) {
      activity.onRemoveFriend(p1,which);
  }
}
