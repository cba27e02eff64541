/*
 * An a_2 subclass typed on Request<FriendAddNotification>; FriendNotificationHandler.getTypeToken
 * creates one per call, passing itself as the handler.
 */
package cn.talnerex.moment.core.push.handler;

import cn.talnerex.moment.core.net.Request;
import cn.talnerex.moment.model.FriendAddNotification;

import com.a.a.c.a_2;

class FriendNotificationCallback extends a_2<Request<FriendAddNotification>> {

    final FriendNotificationHandler handler;

    FriendNotificationCallback(FriendNotificationHandler handler) {
        this.handler = handler;
    }
}
