/*
 * Subclasses com.a.a.c.a_2 with type argument f.c_2<Response<Map<String, Object>>>, keeping the
 * given UserApiImpl.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;

import java.util.Map;

class MapResultToken extends com.a.a.c.a_2<f.c_2<Response<Map<String, Object>>>> {

    final UserApiImpl service;

    MapResultToken(UserApiImpl service) {
        this.service = service;
    }
}
