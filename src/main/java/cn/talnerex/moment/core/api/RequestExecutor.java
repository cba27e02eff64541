/*
 * A single CallAdapter whose call wraps a RequestCallback with f.c_2.a. The send itself happens in
 * sendRequest, when that callback receives a subscriber. sendRequest fills in routing, common and
 * session fields on the map, serialises it with com.a.a.k, and queues it on SocketManager with a
 * ResponseHandler that reports back to the subscriber.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.MomentApplication;
import cn.talnerex.moment.core.SessionManager;
import cn.talnerex.moment.core.UserHandle;
import cn.talnerex.moment.core.net.Response;
import cn.talnerex.moment.core.net.SocketManager;
import cn.talnerex.moment.util.StringUtils;
import cn.talnerex.moment.util.TimeUtils;
import cn.rpc.adapter.CallAdapter;

import java.lang.reflect.Type;
import java.util.Map;

class RequestExecutor implements CallAdapter {

    /**
     * Returned for every supported type by SessionAwareAdapterFactory; it has no fields, so one
     * instance serves all requests.
     */
    static final RequestExecutor INSTANCE = new RequestExecutor();

    private RequestExecutor() {

    }

    @Override
    public Object call(String command, Map params, Type byt) {
        return executeRequest(command, params, byt);
    }

    public f.c_2<Response<?>> executeRequest(String command, Map<String, ? super Object> params, Type type) {
         return f.c_2.a(RequestCallback.create(this, params, command, type));
    }

    final void sendRequest(Map params, String command, Type type, f.l callback) {
        if (callback.c()) {
            return;
        }

        callback.d();

        // The same fresh id is written into params and passed to newRequest, tying the payload to
        // its queued request.
        String id = StringUtils.randomUuid();

        // Mutates the caller's map. It adds cmd, id and the common fields, including an empty
        // session that the block below overwrites for session commands.
        RequestParams.addCmdParams(params, id, command);

        // 所有的请求都要加上一个时间戳，gettime 除外
        if (!"gettime".equals(command)) {
            params.put("timestamp", TimeUtils.getServerTime());
        }

        // For any command not in noSessionCommands, a missing or empty login session ends in
        // callback.a with IllegalStateException, and nothing is sent.
        if (!SessionAwareAdapterFactory.noSessionCommands.contains(command)) {
            //普通请求，都要在params 里面加上 user_id 和 session, 而且session不能是null
            UserHandle userHandle = SessionManager.getInstance(MomentApplication.getInstance()).getLoginSession();
            if (userHandle == null || !userHandle.hasLoginSession()) {
                callback.a(new IllegalStateException("No login session."));
                return;
            }

            params.put("user_id", userHandle.getUid());
            params.put("session", userHandle.getLoginSession());
        }

        // This same instance is handed to ResponseHandler, so the reply is decoded with it.
        com.a.a.k gson = new com.a.a.k();
        String requestBody = gson.a(params);
        SocketManager.getInstance()
                .newRequest(id, requestBody)
                .enqueue(new ResponseHandler(this, callback, type, gson));
    }
}
