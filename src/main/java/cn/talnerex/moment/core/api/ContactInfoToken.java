/*
 * Subclasses com.a.a.c.a_2 with type argument f.c_2<Response<UserInfo>>, keeping the UserApiImpl
 * it is given.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.UserInfo;

class ContactInfoToken extends com.a.a.c.a_2<f.c_2<Response<UserInfo>>> {

    final UserApiImpl service;

    ContactInfoToken(UserApiImpl service) {
        this.service = service;
    }
}
