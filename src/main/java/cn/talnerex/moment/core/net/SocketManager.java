/*
 * Process-wide holder of at most one socket and its request bookkeeping. connect starts an
 * attempt, and SocketEventHandler feeds open, frame and close events back in. handleFrame routes
 * reply frames to the PendingRequest stored under their id, and push frames to the handler
 * registered for their command. The reconnectEnabled flag, set by shutdown, decides which
 * ConnectionListener callbacks fire on open and close. Connection state is guarded by the instance
 * lock, which PendingRequest.send also takes.
 */
package cn.talnerex.moment.core.net;

import android.os.Handler;
import android.os.Looper;

import cn.talnerex.moment.core.push.handler.ContactUpdateHandler;
import cn.talnerex.moment.core.push.handler.FriendNotificationHandler;
import cn.talnerex.moment.core.push.handler.ImMessageHandler;
import cn.talnerex.moment.core.push.handler.IntimateHandler;
import cn.talnerex.moment.core.push.handler.ProfileUpdateHandler;
import cn.talnerex.moment.core.push.handler.UserInfoUpdateHandler;
import cn.talnerex.moment.util.Logger;
import cn.talnerex.moment.util.SchedulerUtils;

import com.a.a.ab;
import com.a.a.ad;
import com.a.a.y;

import e.an;
import e.av;
import e.aw;
import e.bc;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

// handler 的类型参数为 Request<T>
public class SocketManager {

    private static final SocketManager INSTANCE = new SocketManager();

    public static SocketManager getInstance() {
        return INSTANCE;
    }

    private ConnectionListener connectionListener;

    /**
     * 是否已分发过断开回调，避免重复通知
     */
    private boolean disconnectNotified;
    /**
     * 重新连接模式，不调用onConnected回调
     */
    private boolean reconnectEnabled;

    private e.b.b_2 client;

    volatile e.b.a_2 socket;

    /**
     * Concurrent map, because entries are added in send and removed by dispatchResponse, fail and
     * timeouts, which need not share a thread or the lock.
     */
    final Map<String, PendingRequest> pendingRequests = new ConcurrentHashMap<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Queue<aw> sendQueue = new LinkedList<>();
    private final Map<String, ResponseHandler<?>> pushHandlers = new HashMap<>();
    private final e.b.e_2 socketListener = new SocketEventHandler(this);

    private SocketManager() {
        registerPushHandler("recvsms", new ImMessageHandler());
        registerPushHandler("sub.contacts", new ContactUpdateHandler());
        registerPushHandler("friend.sms.add", new FriendNotificationHandler());
        registerPushHandler("points.chg", new ProfileUpdateHandler());
        registerPushHandler("intimate.chg", new IntimateHandler());
        registerPushHandler("userinfo.chg", new UserInfoUpdateHandler());
    }

    public synchronized boolean isConnected() {
        return socket != null;
    }

    /**
     * Does nothing while a socket is set or client is still set, so repeated calls start at most
     * one attempt. The address can be overridden with the moment.ws.url system property.
     */
    public synchronized void connect() {
        if (socket == null && client == null) {
            // A new attempt: its failure is reported too, so the caller's retry budget counts it.
            disconnectNotified = false;
            client = e.b.b_2
                    .a(
                            new an()
                                    .a(30000, TimeUnit.MILLISECONDS)
                                    .b(570000, TimeUnit.MILLISECONDS)
                                    .a(),
                            new av().a(System.getProperty("moment.ws.url", "wss://chat.example/1.0/websocket/?pass=1")).a());
            client.a(socketListener);
        }
    }

    public void disconnect() {
        shutdown(false);
    }

    /**
     * Records the mode first, because the close event that follows reads it to choose
     * onConnectionLost or onConnectFailed; disconnect is the non-reconnect form. socket is cleared
     * only later, by onSocketClosed, so until then isConnected still reports true and connect does
     * nothing.
     */
    public synchronized void shutdown(boolean reconnectEnabled) {
        this.reconnectEnabled = reconnectEnabled;
        disconnectNotified = false;

        closeSocketAsync();

        if (client != null) {
            client.a();
            client = null;
        }
    }

    /**
     * The close goes through CloseSocketFunc and the app scheduler rather than calling
     * closeQuietly directly.
     */
    private void closeSocketAsync() {
        if (socket != null) {
            f.c_2.b(socket)
                    .d(CloseSocketFunc.getInstance())
                    .b(SchedulerUtils.getAppScheduler())
                    .c();
        }
    }

    /**
     * A failure is only logged, and the same socket is returned either way.
     */
    static e.b.a_2 closeQuietly(e.b.a_2 socket) {
        try {
            socket.a(1000, "close socket!");
        } catch (IOException e) {
            Logger.logError("WebSocketClient", "close", e);
        }
        return socket;
    }

    public void setConnectionListener(ConnectionListener listener) {
        this.connectionListener = listener;
    }

    public Call newRequest(String id, String json) {
        return new PendingRequest(this, id, json);
    }

    /**
     * Frames that fail to decode, or that decode to blank text, are dropped. Example:
     * {"pt":2,"id":"42"} goes to the request registered as "42", pt 1 goes to push dispatch and
     * any other pt is ignored. A missing field throws into the silent catch.
     */
    void handleFrame(bc body) {
        String content = null;
        try {
            content = PayloadCodec.readBodyString(body);
        } catch (IOException ignore) {
        }
        if (content == null || content.trim().length() == 0) {
            return;
        }

        try {
            y element = new ad().a(content);
            ab object = element.l();
            int packetType = object.b("pt").f();
            if (packetType == PacketType.RESPONSE_TYPE) {
                String id = object.b("id").c();
                dispatchResponse(id, element);
            } else if (packetType == PacketType.REQUEST_TYPE) {
                dispatchPush(element);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Removing the entry first means a late duplicate reply, or one for a request that already
     * timed out, finds nothing. The timeout is cancelled before the callback runs.
     */
    private void dispatchResponse(String id, y element) {
        PendingRequest request = pendingRequests.remove(id);
        if (request != null) {
            mainHandler.removeCallbacksAndMessages(request);
            request.succeed(element);
        }
    }

    private void dispatchPush(y element) {
        String command = element.l().b("cmd").c();
        ResponseHandler handler = pushHandlers.get(command);
        if (handler != null) {
            handler.handleResponse(element);
        }
    }

    /**
     * Clears the notice flag so that the next close reports again. In reconnect mode, the queued
     * bodies are handed to the new socket after onReconnected. Then every pending request is
     * resent with force=true, which skips re-registering and keeps its original deadline.
     */
    final synchronized void onSocketOpened(e.b.a_2 socket) {
        disconnectNotified = false;
        this.socket = socket;

        if (connectionListener != null) {
            if (reconnectEnabled) {
                connectionListener.onReconnected(this);
                Queue<aw> queue = this.sendQueue;
                while (!queue.isEmpty()) {
                    try {
                        socket.a(queue.poll());
                    } catch (IOException ignore) {
                    }
                }
            } else {
                connectionListener.onConnected(this);
            }
        }
        // 重新发送缓存的消息
        for (PendingRequest request : pendingRequests.values()) {
            request.send(true);
        }
    }

    /**
     * Clears socket and client so a later connect can start a new attempt. Both failure and close
     * callbacks land here, so disconnectNotified lets only the first of them in a cycle notify the
     * listener. Pending requests are not failed here; they wait for a reopen or their timeout.
     */
    final synchronized void onSocketClosed() {
        socket = null;
        if (client != null) {
            client.a();
            client = null;
        }

        if (!disconnectNotified) {
            disconnectNotified = true;
            if (connectionListener != null) {
                if (reconnectEnabled) {
                    connectionListener.onConnectionLost(this);
                } else {
                    // 连接异常，清空待发送队列
                    sendQueue.clear();
                    connectionListener.onConnectFailed(this);
                }
            }
        }
    }

    private void registerPushHandler(String command, ResponseHandler<?> handler) {
        pushHandlers.put(command, handler);
    }
}
