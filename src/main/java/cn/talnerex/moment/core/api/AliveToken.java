package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;

/**
 * LoginApiImpl.heartbeat passes this token's b() result to client.get and to call.
 */
class AliveToken extends com.a.a.c.a_2<f.c_2<Response<Object>>> {

    final LoginApiImpl api;

    AliveToken(LoginApiImpl api) {
        this.api = api;
    }
}
