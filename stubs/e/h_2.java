// Stand-in: the shortened name e.h_2 for okhttp3.Call (com.squareup.okhttp3:okhttp 3.4.2); each member hands on to it.
package e;

import java.io.IOException;

public final class h_2 {

    final okhttp3.Call real;

    h_2(okhttp3.Call real) {
        this.real = real;
    }

    /** execute() */
    public az a() throws IOException {
        return az.of(real.execute());
    }
}
