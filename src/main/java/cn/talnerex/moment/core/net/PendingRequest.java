/*
 * One outgoing request over the shared SocketManager. enqueue stores the callback and calls send,
 * which registers the request by id, schedules its timeout and passes the encoded, signed payload
 * to the socket under the manager lock. The request ends through succeed when a matching reply
 * arrives, or through fail on an encoding error, a missing socket or the timeout. fail always
 * drops the id and cancels the timer, even if the callback throws.
 */
package cn.talnerex.moment.core.net;

import android.os.SystemClock;

import com.a.a.y;

import e.aw;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

class PendingRequest implements Call {

    final SocketManager manager;
    private final String requestId;
    private final String payload;
    private ResponseCallback callback;

    PendingRequest(SocketManager manager, String requestId, String payload) {
        this.manager = manager;
        this.requestId = requestId;
        this.payload = payload;
    }

    void send(boolean force) {
        // Holding the manager lock keeps socket from being cleared between the null check and the
        // write, and keeps a reopen from resending a request registered but not yet sent.
        synchronized (manager) {
            if (!force) {
                // 异步请求超时
                manager.pendingRequests.put(requestId, this);
                // The request itself is the token, so removeCallbacksAndMessages(this) cancels it.
                // Enqueued at uptime 5000 ms, it fires at 35000 ms. Forced resends skip this step
                // and keep the first deadline.
                manager.mainHandler.postAtTime(TimeoutTask.create(this), this, 30000L + SystemClock.uptimeMillis());
            }
            if (manager.socket != null) {
                try {
                    byte[] encoded = PayloadCodec.encodeSignedJson(payload);
                    aw body = aw.a(e.b.a_2.b, encoded);
                    manager.socket.a(body);
                } catch (IOException e) {
                    fail(e);
                }
            } else {
                fail(new ConnectException("WebSocket not connect."));
            }
        }
    }

    final void onTimeout() {
        fail(new SocketTimeoutException());
    }

    @Override
    public void enqueue(ResponseCallback callback) {
        this.callback = callback;
        send(false);
    }

    void fail(IOException e) {
        try {
            if (callback != null) {
                callback.onFailure(this, e);
            }
        } finally {
            manager.pendingRequests.remove(requestId);
            // 取消该请求的超时任务
            manager.mainHandler.removeCallbacksAndMessages(this);
        }
    }

    /**
     * An IOException thrown by the callback is turned into onFailure; fail then clears the map
     * entry and the timer again.
     */
    void succeed(y element) {
        if (callback != null) {
            try {
                callback.onResponse(this, element);
            } catch (IOException e) {
                fail(e);
            }
        }
    }
}
