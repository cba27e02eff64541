/*
 * A one-argument callback that casts its argument to Throwable and passes it to onLoadError on the
 * wrapped MessageActivityBackup. Any other argument type fails the cast.
 */
package cn.talnerex.moment.activity.message;

final class BackupErrorAction implements f.c.b_2 {
    private final MessageActivityBackup backup;

    private BackupErrorAction(MessageActivityBackup backup) {
        this.backup = backup;
    }

    public static f.c.b_2 create(MessageActivityBackup backup) {
        return new BackupErrorAction(backup);
    }

    @Override
    public void a(Object o) {
        backup.onLoadError((Throwable) o);
    }
}
