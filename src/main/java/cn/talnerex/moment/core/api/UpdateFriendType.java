package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;

/**
 * The type argument must match updateFriendInfo's return type, because b() is passed to rpcAdapter and
 * call.
 */
class UpdateFriendType extends com.a.a.c.a_2<f.c_2<Response<Void>>> {
    final FriendApiImpl owner;

    UpdateFriendType(FriendApiImpl impl) {
        this.owner = impl;
    }
}
