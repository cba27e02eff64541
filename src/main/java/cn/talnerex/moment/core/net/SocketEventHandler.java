/*
 * Routes the callbacks of e.b.e_2 into SocketManager. The socket-and-response overload goes to
 * onSocketOpened, and frame bodies go to handleFrame. Buffer frames are ignored. Both the
 * exception overload and the code-and-reason overload end in onSocketClosed.
 */
package cn.talnerex.moment.core.net;

import e.az;
import e.bc;

import java.io.IOException;

import okio.Buffer;

class SocketEventHandler implements e.b.e_2 {

    final SocketManager manager;

    SocketEventHandler(SocketManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(e.b.a_2 webSocket, az response) {
        manager.onSocketOpened(webSocket);
    }

    @Override
    public void a(bc body) {
        try {
            manager.handleFrame(body);
        } finally {
            // Closed in finally, so the body is released even when handleFrame throws.
            body.close();
        }
    }

    @Override
    public void a(Buffer body) {
    }

    @Override
    public void a(IOException e, az response) {
        manager.onSocketClosed();
    }

    @Override
    public void a(int code, String reason) {
        manager.onSocketClosed();
    }
}
