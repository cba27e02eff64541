package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.DynamicList;

/**
 * ContentApiImpl.loadDynamics passes this token's b() result to client.get and to call.
 */
class ContentInfoToken extends com.a.a.c.a_2<f.c_2<Response<DynamicList>>> {
    final ContentApiImpl api;

    ContentInfoToken(ContentApiImpl api) {
        this.api = api;
    }
}
