/*
 * A one-argument callback that treats its argument as a raw List and passes it to
 * onMessagesReceived on the wrapped MessageActivityBackup. Any non-List argument fails the cast.
 */
package cn.talnerex.moment.activity.message;

import java.util.List;

final class BackupListAction implements f.c.b_2 {
    private final MessageActivityBackup backup;

    private BackupListAction(MessageActivityBackup backup) {
        this.backup = backup;
    }

    public static f.c.b_2 create(MessageActivityBackup backup) {
        return new BackupListAction(backup);
    }

    @Override
    public void a(Object o) {
        backup.onMessagesReceived((List) o);
    }
}
