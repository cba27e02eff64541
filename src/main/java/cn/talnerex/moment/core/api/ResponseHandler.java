/*
 * Delivers the outcome of one request to its f.l callback. On failure the IOException goes to
 * callback.a. On a reply, the body is decoded with the request's com.a.a.k into a Response, passed
 * to callback.a, and then callback.a_() is called.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Call;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.core.net.ResponseCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

class ResponseHandler implements ResponseCallback {

    final RequestExecutor executor;
    final f.l callback;

    final Type resultType;
    final com.a.a.k gson;


    ResponseHandler(RequestExecutor executor, f.l callback, Type resultType, com.a.a.k gson) {
        this.executor = executor;
        this.callback = callback;
        this.resultType = resultType;
        this.gson = gson;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.a(e);
    }

    @Override
    public void onResponse(Call call, com.a.a.y response) {

        // resultType must be parameterized, such as f.c_2<Response<Void>>; its first argument,
        // Response<Void>, is the decode target. A plain Class here throws ClassCastException.
        ParameterizedType pt = (ParameterizedType) resultType;
        Type t = pt.getActualTypeArguments()[0];
        Response responseData = gson.a(response, t);
        callback.a(responseData);
        callback.a_();
    }
}
