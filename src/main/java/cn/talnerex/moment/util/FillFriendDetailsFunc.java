/*
 * Shared, stateless mapping step in searchFriends that passes each SearchFriendInfo to
 * FriendRepository.fillFriendDetails, which sets its blacklist and friend flags from the local
 * database and returns it.
 */
package cn.talnerex.moment.util;

import cn.talnerex.moment.model.SearchFriendInfo;

import rx.functions.Func1;

final class FillFriendDetailsFunc implements Func1 {

    private static final FillFriendDetailsFunc INSTANCE
            = new FillFriendDetailsFunc();

    private FillFriendDetailsFunc() {}

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        SearchFriendInfo info = (SearchFriendInfo) o;
        return FriendRepository.fillFriendDetails(info);
    }
}
