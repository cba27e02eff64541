/*
 * Concrete subclass that keeps ApiResult<String> as a reflectable type argument. PageLoadTask
 * reads it through b() to parse the reply.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.model.ApiResult;

class PageTypeToken extends com.a.a.c.a_2<ApiResult<String>> {
    final PageLoadTask owner;

    PageTypeToken(PageLoadTask owner) {
        this.owner = owner;
    }
}
