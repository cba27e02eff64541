package cn.talnerex.moment.core.net;

/**
 * WebSocket 请求句柄。
 *
 * <p>当前接口专门服务于 websocket 请求模型，返回是一个发起异步请求的句柄。
 * 通过 {@link #enqueue(ResponseCallback)} 发起请求，结果通过回调返回。</p>
 */
public interface Call {

    /**
     * 发起请求
     *
     * @param responseCallback 响应回调。
     */
    void enqueue(ResponseCallback responseCallback);
}
