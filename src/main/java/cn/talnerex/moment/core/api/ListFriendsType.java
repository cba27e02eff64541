package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.FriendInfo;

import java.util.List;

/**
 * The type argument must match getFriendList's return type, because b() is passed to rpcAdapter and
 * call.
 */
class ListFriendsType extends com.a.a.c.a_2<f.c_2<Response<List<FriendInfo>>>> {
    final FriendApiImpl owner;

    ListFriendsType(FriendApiImpl impl) {
        this.owner = impl;
    }
}
