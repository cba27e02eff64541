/*
 * Supplies RequestExecutor.INSTANCE for any return type accepted by RequestParams.isResponseOf
 * with Response.class, and rejects other types with IllegalStateException. noSessionCommands lists
 * the commands that RequestExecutor sends without user_id and session.
 */
package cn.talnerex.moment.core.api;

import cn.talnerex.moment.core.net.Response;
import cn.rpc.adapter.AdapterFactory;
import cn.rpc.adapter.CallAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 为返回 Response 的接口提供 RequestExecutor
 */
public final class SessionAwareAdapterFactory extends AdapterFactory {

    /**
     * Filled once in the static block and only read afterwards, by RequestExecutor.sendRequest.
     */
    static final List<String> noSessionCommands = new ArrayList<>();

    static {
        noSessionCommands.add("login");
        noSessionCommands.add("gettime");
    }

    SessionAwareAdapterFactory() {

    }

    @Override
    protected CallAdapter<?> create(Type returnType) {
        if (!RequestParams.isResponseOf(returnType, Response.class)) {
            throw new IllegalStateException("Unsupported return type:" + returnType);
        }

        return RequestExecutor.INSTANCE;
    }
}
