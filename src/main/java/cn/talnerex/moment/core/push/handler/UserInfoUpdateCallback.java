/*
 * An a_2 subclass typed on Request<Map<String, Object>>; UserInfoUpdateHandler.getTypeToken
 * creates one holding the handler.
 */
package cn.talnerex.moment.core.push.handler;

import cn.talnerex.moment.core.net.Request;

import com.a.a.c.a_2;

import java.util.Map;

class UserInfoUpdateCallback extends a_2<Request<Map<String, Object>>> {
    final UserInfoUpdateHandler handler;
    UserInfoUpdateCallback(UserInfoUpdateHandler h) {this.handler = h;}
}
