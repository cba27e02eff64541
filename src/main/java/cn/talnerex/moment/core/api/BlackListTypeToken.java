/*
 * Subclass of a_2 typed c_2<Response<List<BlackUserInfo>>>. UserApiImpl.getBlackUsers calls b() on
 * one to get the Type it passes to callerFor and call.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.BlackUserInfo;
import com.a.a.c.a_2;
import f.c_2;

import java.util.List;

class BlackListTypeToken extends a_2<c_2<Response<List<BlackUserInfo>>>> {

    final UserApiImpl service;

    BlackListTypeToken(UserApiImpl service) {
        this.service = service;
    }
}
