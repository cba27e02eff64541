// Stand-in: the shortened name e.an for okhttp3.OkHttpClient.Builder (com.squareup.okhttp3:okhttp 3.4.2); each member hands on to it.
package e;

import java.util.concurrent.TimeUnit;

public final class an {

    final okhttp3.OkHttpClient.Builder real = new okhttp3.OkHttpClient.Builder();

    public an() {
    }

    /** connectTimeout(long, TimeUnit) */
    public an a(long timeout, TimeUnit unit) {
        real.connectTimeout(timeout, unit);
        return this;
    }

    /** readTimeout(long, TimeUnit) */
    public an b(long timeout, TimeUnit unit) {
        real.readTimeout(timeout, unit);
        return this;
    }

    /** build() */
    public al a() {
        return new al(real.build());
    }
}
