/*
 * Handles String return types by building a URL and making no request. buildUrl refuses POST and
 * returns url unchanged when params is empty. Otherwise it adds id params with a random UUID and
 * puts the serialized params in a json query parameter.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.util.StringUtils;
import cn.net.rpc.CallAdapter;
import cn.net.rpc.HttpMethod;
import com.a.a.k;
import e.ae;
import e.al;

import java.lang.reflect.Type;
import java.util.Map;

class UrlStringAdapter implements CallAdapter {

    static final UrlStringAdapter INSTANCE = new UrlStringAdapter();

    private UrlStringAdapter() {
        // no instance
    }

    @Override
    public Object adapt(al client, ae url, HttpMethod method, String action, Map params, Type actualType) {
        return buildUrl(client, url, method, action, params, actualType);
    }

    public String buildUrl(al client, ae url, HttpMethod method, String action, Map<String, ? super Object> params, Type actualType) {
        if (method == HttpMethod.POST) {
            throw new UnsupportedOperationException("Can not return string type with post method.");
        }

        // Emptiness is checked before addIdParams, so an empty map gets no id; for {} the result
        // is just url.toString().
        if (params.isEmpty()) {
            return url.toString();
        } else {
            RequestParams.addIdParams(params, StringUtils.randomUuid());
            k gson = new k();
            String json = gson.a(params);
            ae fullUrl = url.m().a("json", json).c();
            return fullUrl.toString();
        }
    }
}
