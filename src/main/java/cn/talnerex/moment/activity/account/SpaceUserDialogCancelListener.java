/*
 * Dialog button listener that hands the UserInfo captured at creation, the dialog and the clicked
 * button index to the activity's onSetRemarkName, which decides what the pressed button means.
 */
package cn.talnerex.moment.activity.account;

import android.content.DialogInterface;
import cn.talnerex.moment.model.UserInfo;

final class SpaceUserDialogCancelListener implements DialogInterface.OnClickListener {
    private final SpaceActivity activity;
    private final UserInfo user;

    private SpaceUserDialogCancelListener(SpaceActivity activity, UserInfo user) {
        this.activity = activity;
        this.user = user;
    }

    public static DialogInterface.OnClickListener create(SpaceActivity activity, UserInfo user) {
        return new SpaceUserDialogCancelListener(activity, user);
    }

    @Override
    public void onClick(DialogInterface dialog, int index) {
        this.activity.onSetRemarkName(this.user, dialog, index);
    }
}
