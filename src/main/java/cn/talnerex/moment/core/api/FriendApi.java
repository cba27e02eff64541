/*
 * Declares the friend operations: add or relabel a relation, search by account, list, delete and
 * update, each returning an f.c_2 of Response. FriendApiImpl sends updateFriendRelation as
 * friend.add.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.FriendInfo;
import cn.talnerex.moment.model.SearchFriendInfo;

import java.util.List;
import java.util.Map;

public abstract interface FriendApi {
    public abstract f.c_2<Response<Void>> updateFriendRelation(int paramInt, String paramString1, String paramString2);

    public abstract f.c_2<Response<List<SearchFriendInfo>>> searchFriends(String paramString, int paramInt);

    public abstract f.c_2<Response<List<FriendInfo>>> getFriendList();

    public abstract f.c_2<Response<Void>> deleteFriend(int paramInt);

    public abstract f.c_2<Response<Void>> updateFriendInfo(int paramInt, Map<String, ?> paramMap);
}
