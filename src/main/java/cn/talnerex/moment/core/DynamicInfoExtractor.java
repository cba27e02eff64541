/*
 * Shared stateless mapper used by fetchDynamicInfo: a() hands each feed response to
 * MomentManager.cacheDynamicInfo, which stores the items on success and returns the response's
 * DynamicList.
 */
package cn.talnerex.moment.core;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.DynamicList;

import f.c.f_2;

final class DynamicInfoExtractor implements f_2 {

    private static final DynamicInfoExtractor INSTANCE = new DynamicInfoExtractor();

    private DynamicInfoExtractor() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object response) {
        return MomentManager.cacheDynamicInfo((Response<DynamicList>) response);
    }
}
