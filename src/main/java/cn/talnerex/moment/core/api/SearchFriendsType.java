/*
 * Type token whose type argument must equal searchFriends' return type, since b() feeds rpcAdapter
 * and call.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.SearchFriendInfo;

import java.util.List;

class SearchFriendsType extends com.a.a.c.a_2<f.c_2<Response<List<SearchFriendInfo>>>> {
    final FriendApiImpl owner;

    SearchFriendsType(FriendApiImpl impl) {
        this.owner = impl;
    }
}
