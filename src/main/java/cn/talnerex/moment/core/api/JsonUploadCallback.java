/*
 * Captures the arguments of one JSON call for JsonResponseAdapter.call, which hands the instance
 * to c_2.a. a(Object) casts its argument to l and forwards all fields to
 * JsonResponseAdapter.postJsonAsync.
 */
package cn.talnerex.moment.core.api;

import e.ae;
import e.al;
import f.d_2;
import f.l;

import java.lang.reflect.Type;
import java.util.Map;

final class JsonUploadCallback implements d_2 {

    private final Map<String, ? super Object> params;

    /**
     * Holds the action name, not an HTTP method; postJsonAsync passes it to
     * RequestParams.addCmdParams.
     */
    private final String method;

    private final ae url;

    private final Type type;

    private final al client;

    private JsonUploadCallback(Map<String, ? super Object> params, String method, ae url, Type type, al client) {
        this.params = params;
        this.method = method;
        this.url = url;
        this.type = type;
        this.client = client;
    }

    public static d_2 create(Map<String, ? super Object> params, String method, ae url, Type type, al client) {
        return new JsonUploadCallback(params, method, url, type, client);
    }

    @Override
    public void a(Object o) {
        JsonResponseAdapter.postJsonAsync(params, method, url, type, client, (l) o);
    }
}
