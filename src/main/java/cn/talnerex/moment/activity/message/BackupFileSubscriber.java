/*
 * Passes each MessageElem it receives to MessageActivityBackup.handleMessageElem, and deletes the
 * captured file both in a_() and, after super.a(e), in a(Throwable).
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.core.message.MessageElem;
import cn.talnerex.moment.util.EmptySubscriber;

import java.io.File;

class BackupFileSubscriber extends EmptySubscriber<MessageElem> {
    final MessageActivityBackup backup;
    final File file;

    BackupFileSubscriber(MessageActivityBackup backup, File file) {
        this.backup = backup;
        this.file = file;
    }

    @Override
    public void a(MessageElem item) {
        MessageActivityBackup.handleMessageElem(backup, item);
    }

    @Override
    public void a_() {
        if (file.exists()) {
            file.delete();
        }

    }

    @Override
    public void a(Throwable e) {
        // The parent handling runs first, and the file is removed afterwards even on this failure
        // path.
        super.a(e);
        if (file.exists()) {
            file.delete();
        }

    }
}
