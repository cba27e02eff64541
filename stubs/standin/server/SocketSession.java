// Stand-in server (part of stubs/standin/server): the server end of one WebSocket (okhttp-ws 3.4.2
// through mockwebserver's upgrade). Each frame is codec-encoded `json=..&sign=..`; the reply, with
// the request's id, and every push are codec-encoded binary frames.
package standin.server;

import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;

final class SocketSession implements WebSocketListener {

    private final Store store;
    private WebSocket socket;
    /** The user this socket signed in as (0: none yet); written under the store's lock. */
    volatile int userId;

    SocketSession(Store store) {
        this.store = store;
    }

    @Override
    public synchronized void onOpen(WebSocket webSocket, Response response) {
        this.socket = webSocket;
    }

    @Override
    public void onMessage(ResponseBody message) throws IOException {
        byte[] bytes;
        try {
            bytes = message.bytes();
        } finally {
            message.close();
        }
        JsonObject req;
        try {
            req = Payload.unpack(bytes);
        } catch (Payload.BadSign e) {
            if (e.request != null) {
                send(Reply.fail(Store.BAD_SIGN, "bad sign").envelope(Store.str(e.request, "id"), Store.str(e.request, "cmd")));
            }
            return;
        } catch (RuntimeException malformed) {
            // Frames that cannot be read are dropped, as the app drops such frames too.
            return;
        }
        String id = Store.str(req, "id");
        String cmd = Store.str(req, "cmd");
        if (id == null || cmd == null) {
            return;
        }
        Reply reply = store.rpc(this, cmd, req);
        send(reply.envelope(id, cmd));
        store.drain(this);
    }

    @Override
    public void onPong(Buffer payload) {
    }

    @Override
    public void onFailure(IOException e, Response response) {
        store.disconnected(this);
    }

    @Override
    public void onClose(int code, String reason) {
        store.disconnected(this);
    }

    /** Closes the socket (going away); false when it is gone. */
    synchronized boolean close() {
        try {
            socket.close(1001, "dropped");
            return true;
        } catch (IOException | IllegalStateException | NullPointerException e) {
            return false;
        }
    }

    /** Sends one frame; false when the socket is gone. */
    synchronized boolean send(JsonObject frame) {
        if (socket == null) {
            return false;
        }
        try {
            socket.sendMessage(RequestBody.create(WebSocket.BINARY, Payload.pack(frame)));
            return true;
        } catch (IOException | IllegalStateException e) {
            return false;
        }
    }
}
