// The app maker's own RPC library, not published, written here (Family H, over HTTP). The code also
// names this interface cn.net.request.RequestAdapter.
package cn.net.rpc;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Carries out one call: the client, the resolved URL, the method, the action name (or null) and
 * the parameters give a result of the API method's return type.
 */
public interface CallAdapter<T> {

    T adapt(e.al client, e.ae url, HttpMethod method, String action, Map<String, ? super Object> params, Type returnType);

    /**
     * Another name of adapt, used by the callers.
     */
    default T execute(e.al client, e.ae url, HttpMethod method, String action, Map<String, ? super Object> params, Type returnType) {
        return adapt(client, url, method, action, params, returnType);
    }
}
