/*
 * Subclasses com.a.a.c.a_2 with f.c_2<Response<Timestamp>>; LoginApiImpl.getTime uses its b()
 * type.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.Timestamp;

class TimeToken extends com.a.a.c.a_2<f.c_2<Response<Timestamp>>> {
    final LoginApiImpl api;

    TimeToken(LoginApiImpl api) {
        this.api = api;
    }
}
