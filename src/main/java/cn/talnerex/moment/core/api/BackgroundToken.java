package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;

/**
 * LoginApiImpl.reportAppState passes this token's b() result to client.get and to call.
 */
class BackgroundToken extends com.a.a.c.a_2<f.c_2<Response<Void>>> {
    final LoginApiImpl api;

    BackgroundToken(LoginApiImpl api) {
        this.api = api;
    }
}
