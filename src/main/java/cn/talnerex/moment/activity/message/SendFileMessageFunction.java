/*
 * f.c.f_2 that captures one File and a MessageManager. Each value it receives is cast to
 * FriendInfo and passed, with both captured objects, to SendActivity.sendFileToFriend. Every
 * friend it is applied to is therefore paired with the same file.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.core.message.MessageManager;
import cn.talnerex.moment.model.FriendInfo;

import java.io.File;

final class SendFileMessageFunction implements f.c.f_2 {
    private final File file;
    private final MessageManager message;

    private SendFileMessageFunction(File file, MessageManager message) {
        this.file = file;
        this.message = message;
    }

    public static f.c.f_2 create(File file, MessageManager message) {
        return new SendFileMessageFunction(file, message);
    }

    @Override
    public Object a(Object o) {
        return SendActivity.sendFileToFriend(file, message, (FriendInfo) o);
    }
}
