package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;

import java.util.Map;

/**
 * LoginApiImpl.submit passes this token's b() result to client.get and to call.
 */
class LoginGeoToken extends com.a.a.c.a_2<f.c_2<Response<Map<String, Object>>>> {
    final LoginApiImpl api;

    LoginGeoToken(LoginApiImpl api) {
        this.api = api;
    }
}
