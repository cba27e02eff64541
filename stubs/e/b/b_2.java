// Stand-in: the shortened name e.b.b_2 for okhttp3.ws.WebSocketCall (com.squareup.okhttp3:okhttp-ws 3.4.2); each member hands on to it.
package e.b;

import java.io.IOException;

import e.al;
import e.at;
import e.az;
import e.bc;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;

public final class b_2 {

    final WebSocketCall real;

    private b_2(WebSocketCall real) {
        this.real = real;
    }

    /** create(OkHttpClient, Request) */
    public static b_2 a(al client, at request) {
        return new b_2(WebSocketCall.create(client.okhttp(), request.okhttp()));
    }

    /** enqueue(WebSocketListener): okhttp-ws calls the shortened listener through a real one */
    public void a(final e_2 listener) {
        real.enqueue(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                listener.a(new a_2(webSocket), az.of(response));
            }

            @Override
            public void onFailure(IOException e, Response response) {
                listener.a(e, az.of(response));
            }

            @Override
            public void onMessage(ResponseBody message) throws IOException {
                listener.a(bc.of(message));
            }

            @Override
            public void onPong(Buffer payload) {
                listener.a(payload);
            }

            @Override
            public void onClose(int code, String reason) {
                listener.a(code, reason);
            }
        });
    }

    /** cancel() */
    public void a() {
        real.cancel();
    }
}
