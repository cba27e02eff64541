/*
 * Dialog listener holding a SpaceActivity and a UserInfo fixed at creation. Each button click is
 * forwarded, with the dialog and button index, to SpaceActivity.onBlock for that user.
 */
package cn.talnerex.moment.activity.account;

import android.content.DialogInterface;

import cn.talnerex.moment.model.UserInfo;

final class SpaceBlockDialogClick implements DialogInterface.OnClickListener {

  private final SpaceActivity activity;
  private final UserInfo user;

  private SpaceBlockDialogClick(SpaceActivity activity, UserInfo user) {
    this.activity = activity;
    this.user = user;
  }

  public static DialogInterface.OnClickListener create(SpaceActivity activity, UserInfo user) {
    return new SpaceBlockDialogClick(activity, user);
  }

  @Override
  public void onClick(DialogInterface p1, int which) {
      activity.onBlock(user,p1,which);
  }
}
