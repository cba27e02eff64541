/*
 * Carries params, url and client from InputStreamAdapter.requestStream. a(Object) casts its
 * argument to l and forwards all three to InputStreamAdapter.postJson. No HTTP method or action is
 * kept, so neither reaches the request.
 */
package cn.talnerex.moment.core.api;

import e.ae;
import e.al;
import f.d_2;
import f.l;

import java.util.Map;

final class PostJsonCallback implements d_2 {

    private final Map<String, ? super Object> params;

    private final ae url;

    private final al client;

    private PostJsonCallback(Map<String, ? super Object> params, ae url, al client) {
        this.params = params;
        this.url = url;
        this.client = client;
    }

    public static d_2 create(Map<String, ? super Object> params, ae url, al client) {
        return new PostJsonCallback(params, url, client);
    }

    @Override
    public void a(Object o) {
        InputStreamAdapter.postJson(params, url, client, (l) o);
    }
}
