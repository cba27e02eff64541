/*
 * Mapping step in the remark-change chain: it passes each Response, with the bound friend id, to
 * FriendRepository.handleRelationError, which may rewrite local friend data, and then emits the
 * same Response unchanged.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.core.net.Response;

import rx.functions.Func1;

final class FriendRelationFunc implements Func1 {

    private final int friendId;

    private FriendRelationFunc(int friendId) {
        this.friendId = friendId;
    }

    public static Func1 create(int friendId) {
        return new FriendRelationFunc(friendId);
    }

    @Override
    public Object call(Object o) {
        Response response = (Response) o;
        return FriendRepository.handleRelationError(friendId, response);
    }
}
