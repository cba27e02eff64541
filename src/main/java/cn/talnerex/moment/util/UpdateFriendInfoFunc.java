/*
 * flatMap step for updateFriendInfo: it keeps the friend id and the map of changed fields and
 * passes each Response to FriendRepository.saveFriendInfo, which merges the map into the local row
 * on success and emits the success flag.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.core.net.Response;

import rx.functions.Func1;

import java.util.Map;

final class UpdateFriendInfoFunc implements Func1 {

    private final int friendId;
    private final Map updates;

    private UpdateFriendInfoFunc(int friendId, Map updates) {
        this.friendId = friendId;
        this.updates = updates;
    }

    public static Func1 create(int friendId, Map updates) {
        return new UpdateFriendInfoFunc(friendId, updates);
    }

    @Override
    public Object call(Object o) {
        Response response = (Response) o;
        return FriendRepository.saveFriendInfo(friendId, updates, response);
    }
}
