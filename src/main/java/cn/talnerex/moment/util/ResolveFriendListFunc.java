/*
 * Shared flatMap step in searchFriends that hands each Response to
 * FriendRepository.resolveFriendList, which emits the list items one by one or emits an error for
 * a failed response.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.core.net.Response;

import rx.functions.Func1;

final class ResolveFriendListFunc implements Func1 {

    private static final ResolveFriendListFunc INSTANCE = new ResolveFriendListFunc();

    private ResolveFriendListFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        Response response = (Response) o;
        return FriendRepository.resolveFriendList(response);
    }
}
