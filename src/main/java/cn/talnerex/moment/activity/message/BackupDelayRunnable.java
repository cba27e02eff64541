/*
 * Wraps a MessageActivityBackup and an index fixed at creation in a Runnable. Running it later
 * calls getMessages with that captured index.
 */
package cn.talnerex.moment.activity.message;

final class BackupDelayRunnable implements Runnable {
    private final MessageActivityBackup backup;

    private final int index;

    private BackupDelayRunnable(MessageActivityBackup backup, int index) {
        this.backup = backup;
        this.index = index;
    }

    public static Runnable create(MessageActivityBackup backup, int index) {
        return new BackupDelayRunnable(backup, index);
    }

    @Override
    public void run() {
        backup.getMessages(index);
    }
}
