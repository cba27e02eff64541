// The app maker's own RPC library, not published, written here (Family S, commands over the
// WebSocket). The code also names this interface cn.net.rpc.ApiCaller and cn.net.request.RpcAdapter.
package cn.rpc.adapter;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Sends one command with its parameters; the result has the API method's return type.
 */
public interface CallAdapter<T> {

    T call(String command, Map<String, ? super Object> params, Type returnType);
}
