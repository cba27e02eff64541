/*
 * A callback that holds a conversation and a timestamp fixed at creation. When invoked with a
 * List, it calls onHistoryLoaded on the wrapped MessageActivityBackup with all three values.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.view.im.ToggleCallback;

import java.util.List;

final class BackupListUpdateAction implements f.c.b_2 {
    private final MessageActivityBackup backup;

    private final ToggleCallback conversation;

    /**
     * Captured when the callback is built, so the loaded list is reported against this value
     * rather than a time read when the list arrives.
     */
    private final long timestamp;

    private BackupListUpdateAction(MessageActivityBackup backup, ToggleCallback conversation, long timestamp) {
        this.backup = backup;
        this.conversation = conversation;
        this.timestamp = timestamp;
    }

    public static f.c.b_2 create(MessageActivityBackup backup, ToggleCallback conversation, long timestamp) {
        return new BackupListUpdateAction(backup, conversation, timestamp);
    }

    @Override
    public void a(Object o) {
        backup.onHistoryLoaded(conversation, timestamp, (List) o);
    }
}
