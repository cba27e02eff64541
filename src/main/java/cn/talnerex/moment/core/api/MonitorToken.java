package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;

/**
 * LoginApiImpl.sendStatus passes this token's b() result to client.get and to call.
 */
class MonitorToken extends com.a.a.c.a_2<f.c_2<Response<Void>>> {
    final LoginApiImpl api;

    MonitorToken(LoginApiImpl api) {
        this.api = api;
    }
}
