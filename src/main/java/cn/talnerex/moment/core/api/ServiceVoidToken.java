/*
 * Subclasses com.a.a.c.a_2 with f.c_2<Response<Void>>, keeping the given UserApiImpl.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;

class ServiceVoidToken extends com.a.a.c.a_2<f.c_2<Response<Void>>> {

    final UserApiImpl service;

    ServiceVoidToken(UserApiImpl service) {
        this.service = service;
    }
}
