// Stand-in: the shortened name e.ae for okhttp3.HttpUrl (com.squareup.okhttp3:okhttp 3.4.2); each member hands on to it.
package e;

public final class ae {

    final okhttp3.HttpUrl real;

    private ae(okhttp3.HttpUrl real) {
        this.real = real;
    }

    static ae of(okhttp3.HttpUrl real) {
        return real == null ? null : new ae(real);
    }

    /** parse(String); null when the text is not an http or https URL */
    public static ae e(String url) {
        return of(okhttp3.HttpUrl.parse(url));
    }

    /** resolve(String); null when the link is not well-formed */
    public ae c(String link) {
        return of(real.resolve(link));
    }

    /** newBuilder() */
    public ag m() {
        return new ag(real.newBuilder());
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
