package cn.talnerex.moment.core.net;

/**
 * WebSocket 连接状态监听器。
 *
 * <ul>
 *     <li>{@link #onConnected(SocketManager)} 非重连模式下连接服务器成功。</li>
 *     <li>{@link #onConnectFailed(SocketManager)} 非重连模式下连接失败或断开。</li>
 *     <li>{@link #onConnectionLost(SocketManager)} 重连模式下连接中断的回调。</li>
 *     <li>{@link #onReconnected(SocketManager)} 重连模式下连接成功的回调。</li>
 * </ul>
 */
public interface ConnectionListener {

    /**
     * 连接成功的回调。
     */
    void onConnected(SocketManager manager);

    /**
     * 连接丢失的回调。
     */
    void onConnectionLost(SocketManager manager);

    /**
     * 重新连接成功回调。
     */
    void onReconnected(SocketManager manager);

    /**
     * 首次连接失败的回调。
     */
    void onConnectFailed(SocketManager manager);
}
