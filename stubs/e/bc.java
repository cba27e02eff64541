// Stand-in: the shortened name e.bc for okhttp3.ResponseBody (com.squareup.okhttp3:okhttp 3.4.2); each member hands on to it.
package e;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class bc implements Closeable {

    final okhttp3.ResponseBody real;

    private bc(okhttp3.ResponseBody real) {
        this.real = real;
    }

    /** Wraps a real body (null stays null), for the other stand-ins (e.b.b_2). */
    public static bc of(okhttp3.ResponseBody real) {
        return real == null ? null : new bc(real);
    }

    /** contentType() */
    public ak a() {
        return ak.of(real.contentType());
    }

    /** byteStream() */
    public InputStream c() {
        return real.byteStream();
    }

    /** bytes() */
    public byte[] e() throws IOException {
        return real.bytes();
    }

    /** string() */
    public String f() throws IOException {
        return real.string();
    }

    @Override
    public void close() {
        real.close();
    }
}
