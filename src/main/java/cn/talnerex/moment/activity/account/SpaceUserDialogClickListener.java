/*
 * Dialog button listener that hands the UserInfo captured at creation, together with the dialog
 * and the clicked button index, to the activity's confirmDeleteFriend, leaving the choice of
 * action to that method.
 */
package cn.talnerex.moment.activity.account;

import android.content.DialogInterface;
import cn.talnerex.moment.model.UserInfo;

final class SpaceUserDialogClickListener implements DialogInterface.OnClickListener {
    private final SpaceActivity activity;
    private final UserInfo user;

    private SpaceUserDialogClickListener(SpaceActivity activity, UserInfo user) {
        this.activity = activity;
        this.user = user;
    }

    public static DialogInterface.OnClickListener create(SpaceActivity activity, UserInfo user) {
        return new SpaceUserDialogClickListener(activity, user);
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        this.activity.confirmDeleteFriend(this.user, dialog, index);
    }
}
