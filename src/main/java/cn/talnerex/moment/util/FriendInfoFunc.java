/*
 * Mapping step for fetchFriendInfo: it keeps the requested user id and hands each typed Response
 * to FriendRepository.resolveFriendInfo, which marks friends on success or falls back to the local
 * friends table on failure.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.SearchFriendInfo;

import rx.functions.Func1;

import java.util.List;

final class FriendInfoFunc implements Func1 {

    private final int friendId;

    private FriendInfoFunc(int friendId) {
        this.friendId = friendId;
    }

    public static Func1 create(int friendId) {
        return new FriendInfoFunc(friendId);
    }

    @Override
    public Object call(Object o) {
        Response<List<SearchFriendInfo>> response = (Response<List<SearchFriendInfo>>) o;
        return FriendRepository.resolveFriendInfo(friendId, response);
    }
}
