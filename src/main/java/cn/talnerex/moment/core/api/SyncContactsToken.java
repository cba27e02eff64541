package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.SyncResponse;
import cn.talnerex.moment.core.net.Response;

/**
 * LoginApiImpl.uploadContacts passes this token's b() result to client.get and to call.
 */
class SyncContactsToken extends com.a.a.c.a_2<f.c_2<Response<SyncResponse>>> {
    final LoginApiImpl api;

    SyncContactsToken(LoginApiImpl api) {
        this.api = api;
    }
}
