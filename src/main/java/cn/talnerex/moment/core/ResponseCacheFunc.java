/*
 * Shared stateless mapper used by fetchComments: a() passes each response to
 * MomentManager.cacheResponseData, which saves its DynamicInfo on success and returns the same
 * response.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;

import f.c.f_2;

final class ResponseCacheFunc implements f_2 {

    private static final ResponseCacheFunc INSTANCE = new ResponseCacheFunc();

    private ResponseCacheFunc() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object response) {
        return MomentManager.cacheResponseData((Response) response);
    }
}
