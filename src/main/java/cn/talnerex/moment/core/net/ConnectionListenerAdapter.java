/*
 * Implements every ConnectionListener callback as an empty body, so a subclass overrides only the
 * connection events it needs and ignores the rest.
 */
package cn.talnerex.moment.core.net;

public abstract class ConnectionListenerAdapter implements ConnectionListener {

    @Override
    public void onConnected(SocketManager manager) {
    }

    @Override
    public void onConnectionLost(SocketManager manager) {
    }

    @Override
    public void onReconnected(SocketManager manager) {
    }

    @Override
    public void onConnectFailed(SocketManager manager) {
    }
}
