package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;

/**
 * The type argument must match updateFriendRelation's return type, because b() is passed to rpcAdapter and
 * call.
 */
class AddFriendType extends com.a.a.c.a_2<f.c_2<Response<Void>>> {
    final FriendApiImpl owner;

    AddFriendType(FriendApiImpl impl) {
        this.owner = impl;
    }
}
