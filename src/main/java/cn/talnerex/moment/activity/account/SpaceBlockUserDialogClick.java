/*
 * Dialog listener bound to a SpaceActivity and one UserInfo. A button click calls onBlockUser with
 * that user, the dialog and the clicked button index.
 */
package cn.talnerex.moment.activity.account;

import android.content.DialogInterface;

import cn.talnerex.moment.model.UserInfo;

final class SpaceBlockUserDialogClick implements DialogInterface.OnClickListener {

  private final SpaceActivity activity;
  private final UserInfo user;

  private SpaceBlockUserDialogClick(SpaceActivity activity, UserInfo user) {
    this.activity = activity;
    this.user = user;
  }

  public static DialogInterface.OnClickListener create(SpaceActivity activity, UserInfo user) {
    return new SpaceBlockUserDialogClick(activity, user);
  }

  @Override
  public void onClick(DialogInterface p1, int which) {
      activity.onBlockUser(user,p1,which);
  }
}
