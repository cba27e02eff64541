/*
 * Declares moment-related remote calls. Each returns a c_2 wrapping a Response of the model type,
 * or of Void where the call returns no model.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.model.DynamicInfo;
import cn.talnerex.moment.model.DynamicList;
import cn.talnerex.moment.model.PersonalDynamicList;
import f.c_2;

public interface MomentApi {

    c_2<Response<PersonalDynamicList>> getAccountInfo(int start, String userId);

    c_2<Response<DynamicInfo>> loadDynamic(String userId);

    /**
     * files is varargs, so callers may pass no paths, several paths, or an array.
     */
    c_2<Response<Void>> publishMoment(String momentId, int id, String... files);

    c_2<Response<DynamicList>> loadDynamics(String moment, String momentAgain);

    c_2<Response<Void>> reply(String moment);

    c_2<Response<Void>> markRead(String moment);

    c_2<Response<Void>> deleteBlog(String moment);
}
