package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;

/**
 * ContentApiImpl.markRead passes this token's b() result to client.get and to call.
 */
class ContentReadToken extends com.a.a.c.a_2<f.c_2<Response<Void>>> {
    final ContentApiImpl api;

    ContentReadToken(ContentApiImpl api) {
        this.api = api;
    }
}
