/*
 * Shared stateless f.c.f_2 that casts each value to ImageElem and returns what
 * MessageActivityBackup.convertImageElem makes of it. getInstance returns the same object every
 * time.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.core.message.ImageElem;

final class MessageBackupSingletonFunction implements f.c.f_2 {
    private static final MessageBackupSingletonFunction instance = new MessageBackupSingletonFunction();

    private MessageBackupSingletonFunction() {
    }

    public static f.c.f_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return MessageActivityBackup.convertImageElem((ImageElem) o);
    }
}
