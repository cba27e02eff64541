// Stand-in: the shortened name e.b.e_2 for okhttp3.ws.WebSocketListener (com.squareup.okhttp3:okhttp-ws 3.4.2).
// e.b.b_2.a(e_2) hands okhttp-ws a real listener that calls these methods.
package e.b;

import java.io.IOException;

import e.az;
import e.bc;
import okio.Buffer;

public interface e_2 {

    /** onOpen(WebSocket, Response) */
    void a(a_2 webSocket, az response);

    /** onFailure(IOException, Response) */
    void a(IOException e, az response);

    /** onMessage(ResponseBody); the listener closes the body */
    void a(bc message) throws IOException;

    /** onPong(Buffer) */
    void a(Buffer payload);

    /** onClose(int, String) */
    void a(int code, String reason);
}
