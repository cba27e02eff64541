/*
 * Mapping step used by sendFriendRequest: it binds the target id and turns each Response into the
 * Boolean from FriendRepository.handleFriendDeleted, which is true only when the response code is
 * 1030011.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.core.net.Response;

import rx.functions.Func1;

final class DeleteFriendResultFunc implements Func1 {

    private final int friendId;

    private DeleteFriendResultFunc(int friendId) {
        this.friendId = friendId;
    }

    public static Func1 create(int friendId) {
        return new DeleteFriendResultFunc(friendId);
    }

    @Override
    public Object call(Object o) {
        Response response = (Response) o;
        return FriendRepository.handleFriendDeleted(friendId, response);
    }
}
