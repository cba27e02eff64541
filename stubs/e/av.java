// Stand-in: the shortened name e.av for okhttp3.Request.Builder (com.squareup.okhttp3:okhttp 3.4.2); each member hands on to it.
package e;

public final class av {

    final okhttp3.Request.Builder real = new okhttp3.Request.Builder();

    public av() {
    }

    /** url(String) */
    public av a(String url) {
        real.url(url);
        return this;
    }

    /** url(HttpUrl) */
    public av a(ae url) {
        real.url(url.real);
        return this;
    }

    /** post(RequestBody) */
    public av a(aw body) {
        real.post(body);
        return this;
    }

    /** build() */
    public at a() {
        return new at(real.build());
    }
}
