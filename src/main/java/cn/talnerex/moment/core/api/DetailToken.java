/*
 * Subclasses com.a.a.c.a_2 with type argument f.c_2<Response<AccountInfo>>, keeping the given
 * UserApiImpl.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.AccountInfo;

class DetailToken extends com.a.a.c.a_2<f.c_2<Response<AccountInfo>>> {
    final UserApiImpl service;

    DetailToken(UserApiImpl service) {
        this.service = service;
    }
}
