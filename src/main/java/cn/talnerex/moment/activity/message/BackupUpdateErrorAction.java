/*
 * The failure counterpart of BackupListUpdateAction. It casts its argument to Throwable and calls
 * onHistoryFailed on the wrapped backup with the conversation and timestamp captured at creation.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.view.im.ToggleCallback;

final class BackupUpdateErrorAction implements f.c.b_2 {
    private final MessageActivityBackup backup;

    private final ToggleCallback conversation;

    /**
     * Fixed at creation, so the failure is paired with the same timestamp the matching success
     * callback would report.
     */
    private final long timestamp;

    private BackupUpdateErrorAction(MessageActivityBackup backup, ToggleCallback conversation, long timestamp) {
        this.backup = backup;
        this.conversation = conversation;
        this.timestamp = timestamp;
    }

    public static f.c.b_2 create(MessageActivityBackup backup, ToggleCallback conversation, long timestamp) {
        return new BackupUpdateErrorAction(backup, conversation, timestamp);
    }

    @Override
    public void a(Object o) {
        backup.onHistoryFailed(conversation, timestamp, (Throwable) o);
    }
}
