// Stand-in: the shortened name e.b.a_2 for okhttp3.ws.WebSocket (com.squareup.okhttp3:okhttp-ws 3.4.2); each member hands on to it.
package e.b;

import java.io.IOException;

import e.ak;
import e.aw;

public final class a_2 {

    /** BINARY */
    public static final ak b = ak.of(okhttp3.ws.WebSocket.BINARY);

    final okhttp3.ws.WebSocket real;

    a_2(okhttp3.ws.WebSocket real) {
        this.real = real;
    }

    /** sendMessage(RequestBody) */
    public void a(aw message) throws IOException {
        real.sendMessage(message);
    }

    /** close(int code, String reason) */
    public void a(int code, String reason) throws IOException {
        real.close(code, reason);
    }
}
