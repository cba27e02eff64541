/*
 * Stateless mapping step that casts a network Response and hands it to
 * FriendRepository.cacheFriendList; one shared instance is reused because it holds no state.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.core.net.Response;

import rx.functions.Func1;

final class CacheFriendListFunc implements Func1 {

    private static final CacheFriendListFunc INSTANCE = new CacheFriendListFunc();

    private CacheFriendListFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        Response response = (Response) o;
        return FriendRepository.cacheFriendList(response);
    }
}
