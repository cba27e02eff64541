/*
 * An a_2 subclass typed on Request<ContactNotification>; ContactUpdateHandler.getTypeToken builds
 * a new one for each call and passes itself as the handler.
 */
package cn.talnerex.moment.core.push.handler;

import cn.talnerex.moment.core.net.Request;
import cn.talnerex.moment.model.ContactNotification;

import com.a.a.c.a_2;

class ContactUpdateCallback extends a_2<Request<ContactNotification>> {

    final ContactUpdateHandler handler;

    ContactUpdateCallback(ContactUpdateHandler handler) {
        this.handler = handler;
    }
}
