/*
 * Subclasses com.a.a.c.a_2 with f.c_2<Response<LoginResult>>; LoginApiImpl.login uses its b()
 * type.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.LoginResult;

class LoginTypeToken extends com.a.a.c.a_2<f.c_2<Response<LoginResult>>> {

    final LoginApiImpl api;

    LoginTypeToken(LoginApiImpl api) {
        this.api = api;
    }
}
