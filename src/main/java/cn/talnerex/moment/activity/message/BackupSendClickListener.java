/*
 * Debounced click listener that calls MessageActivityBackup.sendMessage for each click it lets
 * through, so rapid repeated taps do not each trigger a send.
 */
package cn.talnerex.moment.activity.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackupSendClickListener extends DebouncingOnClickListener {
    final MessageActivityBackup$$ViewBinder binder;
    final MessageActivityBackup backup;

    BackupSendClickListener(MessageActivityBackup$$ViewBinder binder, MessageActivityBackup backup) {
        this.binder = binder;
        this.backup = backup;
    }

    @Override
    public void doClick(View view) {
        this.backup.sendMessage();
    }
}
