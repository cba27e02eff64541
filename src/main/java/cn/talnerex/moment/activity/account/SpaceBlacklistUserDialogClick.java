/*
 * Dialog button listener tied to one UserInfo at creation. On each click, it calls
 * SpaceActivity.onBlacklistUser with that user, the dialog and the clicked button index.
 */
package cn.talnerex.moment.activity.account;

import android.content.DialogInterface;

import cn.talnerex.moment.model.UserInfo;

final class SpaceBlacklistUserDialogClick implements DialogInterface.OnClickListener {

  private final SpaceActivity activity;
  private final UserInfo user;

  private SpaceBlacklistUserDialogClick(SpaceActivity activity, UserInfo user) {
    this.activity = activity;
    this.user = user;
  }

  public static DialogInterface.OnClickListener create(SpaceActivity activity, UserInfo user) {
    return new SpaceBlacklistUserDialogClick(activity, user);
  }

  @Override
  public void onClick(DialogInterface p1, int which) {
      activity.onBlacklistUser(user,p1,which);
  }
}
