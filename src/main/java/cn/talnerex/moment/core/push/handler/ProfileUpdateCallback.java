/*
 * An a_2 subclass typed on Request<UserProfile>; ProfileUpdateHandler.getTypeToken creates one
 * holding the handler.
 */
package cn.talnerex.moment.core.push.handler;

import cn.talnerex.moment.core.net.Request;
import cn.talnerex.moment.model.UserProfile;

import com.a.a.c.a_2;

class ProfileUpdateCallback extends a_2<Request<UserProfile>> {
    final ProfileUpdateHandler handler;
    ProfileUpdateCallback(ProfileUpdateHandler h) {this.handler = h;}

}
