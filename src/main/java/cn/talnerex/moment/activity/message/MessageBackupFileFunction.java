/*
 * f.c.f_2 that captures one File. Its a(Object) casts the incoming value to File and returns
 * MessageActivityBackup.createImageContent, with the captured file first and the incoming one
 * second.
 */
package cn.talnerex.moment.activity.message;

import java.io.File;

final class MessageBackupFileFunction implements f.c.f_2 {
    private final File file;

    private MessageBackupFileFunction(File file) {
        this.file = file;
    }

    public static f.c.f_2 create(File file) {
        return new MessageBackupFileFunction(file);
    }

    @Override
    public Object a(Object o) {
        return MessageActivityBackup.createImageContent(file, (File) o);
    }
}
