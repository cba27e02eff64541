/*
 * Ties a list position to a dialog button handler: any button press reaches onRemoveConfirmed with
 * the dialog, the which code and the position fixed at creation.
 */
package cn.talnerex.moment.activity.account;

import android.content.DialogInterface;

final class BlackListItemDialogClickListener implements android.content.DialogInterface.OnClickListener {

    private final BlackListActivity activity;

    private final int position;

    private BlackListItemDialogClickListener(BlackListActivity activity, int position) {
        this.activity = activity;
        // The position is captured when the dialog is built, so it names the row as it stood then.
        this.position = position;
    }

    public static DialogInterface.OnClickListener create(BlackListActivity activity, int position) {
        return new BlackListItemDialogClickListener(activity, position);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onRemoveConfirmed(position, dialog, which);
    }
    
}
