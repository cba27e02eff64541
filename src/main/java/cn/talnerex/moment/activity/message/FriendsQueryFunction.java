/*
 * Shared stateless f.c.f_2 that casts its argument to FriendsDao and returns the result of
 * queryFriends; which DAO is used is up to the caller.
 */
package cn.talnerex.moment.activity.message;

import cn.talnerex.moment.core.database.dao.FriendsDao;

final class FriendsQueryFunction implements f.c.f_2 {
    private static final FriendsQueryFunction instance = new FriendsQueryFunction();

    private FriendsQueryFunction() {
    }

    public static f.c.f_2 getInstance() {
        return instance;
    }

    @Override
    public Object a(Object o) {
        return ((FriendsDao) o).queryFriends();
    }
}
