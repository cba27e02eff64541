/*
 * Captures one request's executor, parameter map, command and result type so they can be handed on
 * later. When a receives a subscriber, it passes all four, with the subscriber, to
 * RequestExecutor.sendRequest. Instances come only from create.
 */
package cn.talnerex.moment.core.api;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 实现f.d_2，给f.c_2.a使用，用来真正的发起请求
 */
final class RequestCallback implements f.d_2 {

    private final RequestExecutor executor;

    private final Map params;
    private final String command;
    private final Type resultType;

    private RequestCallback(RequestExecutor executor, Map params, String command, Type resultType) {
        this.executor = executor;
        this.params = params;
        this.command = command;
        this.resultType = resultType;
    }

    public static f.d_2 create(RequestExecutor executor, Map params, String command, Type resultType) {
            return new RequestCallback(executor, params, command, resultType);
    }

    @Override
    public void a(Object subscriber) {
        // The subscriber must be an f.l, otherwise the cast throws ClassCastException.
        executor.sendRequest(params, command, resultType, (f.l) subscriber);
    }
}
