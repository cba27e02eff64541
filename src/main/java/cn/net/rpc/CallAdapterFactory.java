// The app maker's own RPC library, not published, written here (Family H, over HTTP). The code also
// names this class cn.net.request.RequestAdapterFactory, cn.lib.net.Interceptor and cn.a.a.b_2.
package cn.net.rpc;

import java.lang.reflect.Type;

/**
 * Chooses, by an API method's return type, the adapter that carries out its calls.
 */
public abstract class CallAdapterFactory {

    /**
     * The adapter for returnType; a factory may throw for a type it does not serve.
     */
    protected abstract CallAdapter<?> adapterFor(Type returnType);

    /**
     * The adapter for returnType, or null when there is none.
     */
    public CallAdapter<?> requestAdapter(Type returnType) {
        try {
            return adapterFor(returnType);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
