/*
 * Subclasses com.a.a.c.a_2 with f.c_2<Response<PersonalDynamicList>>;
 * ContentApiImpl.getAccountInfo uses its b() type.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.PersonalDynamicList;

class ContentMineToken extends com.a.a.c.a_2<f.c_2<Response<PersonalDynamicList>>> {
    final ContentApiImpl api;

    ContentMineToken(ContentApiImpl api) {
        this.api = api;
    }
}
