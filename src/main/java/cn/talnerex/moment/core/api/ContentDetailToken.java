package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.DynamicInfo;

/**
 * ContentApiImpl.loadDynamic passes this token's b() result to client.get and to call.
 */
class ContentDetailToken extends com.a.a.c.a_2<f.c_2<Response<DynamicInfo>>> {
    final ContentApiImpl api;

    ContentDetailToken(ContentApiImpl api) {
        this.api = api;
    }
}
