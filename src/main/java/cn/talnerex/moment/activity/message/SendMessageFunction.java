/*
 * f.c.f_2 that captures a MediaFiles, a boolean flag and a MessageManager. Each value is cast to
 * FriendInfo and passed, with the three captured values, to SendActivity.handlePostForFriend, and
 * that result is returned. The same media and flag are used for every friend.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.core.MediaFiles;
import cn.talnerex.moment.core.message.MessageManager;
import cn.talnerex.moment.model.FriendInfo;

final class SendMessageFunction implements f.c.f_2 {
    private final MediaFiles account;
    private final boolean flag;
    private final MessageManager message;

    private SendMessageFunction(MediaFiles account, boolean flag, MessageManager message) {
        this.account = account;
        this.flag = flag;
        this.message = message;
    }

    public static f.c.f_2 create(MediaFiles account, boolean flag, MessageManager message) {
        return new SendMessageFunction(account, flag, message);
    }

    @Override
    public Object a(Object o) {
        return SendActivity.handlePostForFriend(account, flag, message, (FriendInfo) o);
    }
}
