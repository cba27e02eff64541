package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;

/**
 * ContentApiImpl.publishMoment passes this token's b() result to client.get and to call.
 */
class ContentVoidToken extends com.a.a.c.a_2<f.c_2<Response<Void>>> {
    final ContentApiImpl api;

    ContentVoidToken(ContentApiImpl api) {
        this.api = api;
    }
}
