// The app maker's own RPC library, not published, written here (Family S, commands over the
// WebSocket). The code also names this class cn.net.rpc.ApiClient, cn.net.request.RpcAdapterFactory,
// cn.lib.net.ApiClient and cn.a.a.e_2.
package cn.rpc.adapter;

import java.lang.reflect.Type;

/**
 * Chooses, by an API method's return type, the adapter that sends its commands.
 */
public abstract class AdapterFactory {

    /**
     * The adapter for returnType; a factory may throw for a type it does not serve.
     */
    protected abstract CallAdapter<?> create(Type returnType);

    /**
     * The adapter for returnType, or null when there is none.
     */
    public CallAdapter<?> get(Type returnType) {
        return create(returnType);
    }

    /**
     * Another name of get, used by the callers.
     */
    public CallAdapter<?> callerFor(Type returnType) {
        return get(returnType);
    }

    /**
     * Another name of get, used by the callers.
     */
    public CallAdapter<?> rpcAdapter(Type returnType) {
        return get(returnType);
    }
}
