package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;

/**
 * ContentApiImpl.reply passes this token's b() result to client.get and to call.
 */
class ContentReplyToken extends com.a.a.c.a_2<f.c_2<Response<Void>>> {
    final ContentApiImpl api;

    ContentReplyToken(ContentApiImpl api) {
        this.api = api;
    }
}
