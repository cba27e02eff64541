/*
 * Adapts calls whose return type ResponseAdapterFactory matches against InputStream. requestStream
 * wraps a PostJsonCallback in c_2.a. When that callback's a(Object) runs, postJson sends the
 * request and emits the response body's c() stream followed by a_(), or emits a single exception.
 */
package cn.talnerex.moment.core.api;

import android.accounts.NetworkErrorException;

import cn.net.rpc.CallAdapter;
import cn.net.rpc.HttpMethod;
import com.a.a.k;
import e.ae;
import e.al;
import e.at;
import e.av;
import e.az;
import f.c_2;
import f.l;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.Map;

class InputStreamAdapter implements CallAdapter {

    static final InputStreamAdapter INSTANCE = new InputStreamAdapter();

    private InputStreamAdapter() {
        // no instance
    }

    @Override
    public Object adapt(al client, ae url, HttpMethod method, String action, Map params, Type actualType) {
        return requestStream(client, url, method, action, params, actualType);
    }

    public c_2<InputStream> requestStream(al client, ae url, HttpMethod method, String action, Map<String, ? super Object> params, Type actualType) {
        // Unlike the other adapters, no HTTP method is checked, and only params, url and client
        // are carried forward.
        return c_2.a(PostJsonCallback.create(params, url, client));
    }

    static void postJson(Map<String, ? super Object> params, ae url, al client, l subscriber) {
        if (subscriber.c()) {
            return;
        }
        subscriber.d();

        // params is not copied, so whatever addCommonParams writes into it stays in the caller's
        // map.
        RequestParams.addCommonParams(params);
        k gson = new k();
        String json = gson.a(params);
        ae fullUrl = url.m().a("json", json).c();
        // No body is set; all params travel in the json query parameter.
        at request = new av().a(fullUrl).a();

        az response;
        try {
            response = client.a(request).a();
        } catch (IOException e) {
            subscriber.a(e);
            return;
        }

        if (response.c()) {
            InputStream in = response.g().c();
            subscriber.a(in);
            subscriber.a_();
        } else {
            subscriber.a(new NetworkErrorException("code=" + response.b()));
        }
    }
}
