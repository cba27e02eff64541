/*
 * Shared stateless mapper used by fetchLatestDynamicInfo: a() hands each feed response to
 * MomentManager.clearAndCacheDynamicInfo, so the DAO's k() runs before new items are stored.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.DynamicList;

import f.c.f_2;

final class DynamicInfoCacheFunc implements f_2 {

    private static final DynamicInfoCacheFunc INSTANCE = new DynamicInfoCacheFunc();

    private DynamicInfoCacheFunc() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object response) {
        return MomentManager.clearAndCacheDynamicInfo((Response<DynamicList>) response);
    }
}
