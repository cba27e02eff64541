package cn.talnerex.moment.core.database.dao;

import b.a.a.g_2;

/**
 * Properties of entity FriendInfo.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class FriendsDao$Properties {
    /**
     * Ordinals and column names must match createTable and readEntity in FriendsDao.
     */
    public final static g_2 UserId =
            new g_2(0, Integer.class, "userId", true, "user_id");
    public final static g_2 Remark =
            new g_2(1, String.class, "remark", false, "remark");
    public final static g_2 DatingTime =
            new g_2(2, Long.class, "datingTime", false, "dating_time");
    public final static g_2 SearchKey =
            new g_2(3, String.class, "searchKey", false, "search_key");
}
