/*
 * Adapts calls whose return type matches Response. call refuses GET and wraps a JsonUploadCallback
 * in c_2.a, whose a(Object) invokes postJsonAsync with the l it receives. postJsonAsync tags
 * params with a fresh random id and the action. It encodes the serialized params with
 * PayloadCodec.encodeSignedJson into a binary/encoding body. It then emits the decoded Response
 * followed by a_(), or a single exception.
 */
package cn.talnerex.moment.core.api;

import android.accounts.NetworkErrorException;

import cn.talnerex.moment.core.net.PayloadCodec;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.util.StringUtils;
import cn.net.rpc.CallAdapter;
import cn.net.rpc.HttpMethod;
import com.a.a.k;
import e.ae;
import e.ak;
import e.al;
import e.at;
import e.av;
import e.aw;
import e.az;
import f.c_2;
import f.d_2;
import f.l;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

class JsonResponseAdapter implements CallAdapter {

    static final JsonResponseAdapter INSTANCE = new JsonResponseAdapter();

    private JsonResponseAdapter() {
        // no instance
    }

    @Override
    public Object adapt(al client, ae url, HttpMethod method, String action, Map params, Type actualType) {
        return call(client, url, method, action, params, actualType);
    }

    public c_2<Response<?>> call(al client, ae url, HttpMethod method, String action, Map<String, ? super Object> params, Type actualType) {
        if (method == HttpMethod.GET) {
            throw new UnsupportedOperationException("不支持GET方式哈~~~");
        }

        d_2 request = JsonUploadCallback.create(params, action, url, actualType, client);
        return c_2.a(request);
    }

    static void postJsonAsync(Map<String, ? super Object> params, String action, ae url, Type actualType, al client, l subscriber) {

        if (subscriber.c()) {
            return;
        }
        subscriber.d();

        // A new id is made for each request, before serialization, so it ends up inside the
        // encoded body.
        String requestId = StringUtils.randomUuid();
        // The caller's map is passed without a copy, so whatever addCmdParams writes into it
        // remains there.
        RequestParams.addCmdParams(params, requestId, action);

        k gson = new k();
        String json = gson.a(params);
        byte[] encoded = PayloadCodec.encodeSignedJson(json);
        aw body = aw.a(ak.a("binary/encoding"), encoded);
        // The url is used as given; unlike the file and stream adapters, nothing is added as a
        // json query parameter.
        at request = new av().a(body).a(url).a();

        try {
            // 序列化返回对象
            ParameterizedType type = (ParameterizedType) actualType;
            // Reading the type argument before the request means a non-parameterized actualType
            // fails before anything is sent.
            Type rawType = type.getActualTypeArguments()[0];

            // 同步请求
            az response = client.a(request).a();
            if (response.c()) {
                // The body is read through PayloadCodec.readBodyString and parsed into rawType;
                // for c_2<Response<UserInfo>>, rawType is Response<UserInfo>.
                String responseJson = PayloadCodec.readBodyString(response.g());
                Response<?> rsp = (Response<?>) gson.a(responseJson, rawType);
                subscriber.a(rsp);
                subscriber.a_();
            } else {
                // The value of response.b() is reported as code=<value>, and nothing is emitted.
                subscriber.a(new NetworkErrorException("code=" + response.b()));
            }

        } catch (IOException e) {
            subscriber.a(e);
        }
    }
}
