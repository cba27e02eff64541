/*
 * Turns a MessageActivityBackup into a click listener. Every click is passed, with the clicked
 * view, to openChatSettings on that backup.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

final class BackupClickListener implements View.OnClickListener {
    private final MessageActivityBackup backup;

    private BackupClickListener(MessageActivityBackup backup) {
        this.backup = backup;
    }

    public static View.OnClickListener create(MessageActivityBackup backup) {
        return new BackupClickListener(backup);
    }

    @Override
    public void onClick(View view) {
        backup.openChatSettings(view);
    }
}
