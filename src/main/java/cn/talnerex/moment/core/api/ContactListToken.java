/*
 * Subclasses com.a.a.c.a_2 with type argument f.c_2<Response<UpdateUserInfoResult>>, keeping the
 * UserApiImpl it is given.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.UpdateUserInfoResult;

class ContactListToken extends com.a.a.c.a_2<f.c_2<Response<UpdateUserInfoResult>>> {
    final UserApiImpl service;

    ContactListToken(UserApiImpl service) {
        this.service = service;
    }
}
