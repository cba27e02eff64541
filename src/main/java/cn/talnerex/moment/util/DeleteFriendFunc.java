/*
 * Mapping step for the delete request: it keeps the friend id, casts each Response and returns the
 * Boolean from FriendRepository.deleteFriend, which is true once the local row has been removed.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.core.net.Response;

import rx.functions.Func1;

final class DeleteFriendFunc implements Func1 {

    private final int friendId;

    private DeleteFriendFunc(int friendId) {
        this.friendId = friendId;
    }

    public static Func1 create(int friendId) {
        return new DeleteFriendFunc(friendId);
    }

    @Override
    public Object call(Object o) {
        Response response = (Response) o;
        return FriendRepository.deleteFriend(friendId, response);
    }
}
