// Stand-in: the shortened name e.ak for okhttp3.MediaType (com.squareup.okhttp3:okhttp 3.4.2); each member hands on to it.
package e;

import java.nio.charset.Charset;

public final class ak {

    final okhttp3.MediaType real;

    private ak(okhttp3.MediaType real) {
        this.real = real;
    }

    /** Wraps a real media type (null stays null), for the other stand-ins (e.b.a_2). */
    public static ak of(okhttp3.MediaType real) {
        return real == null ? null : new ak(real);
    }

    /** parse(String); null when the text is not a media type */
    public static ak a(String string) {
        return of(okhttp3.MediaType.parse(string));
    }

    /** charset(Charset defaultValue) */
    public Charset a(Charset defaultValue) {
        return real.charset(defaultValue);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
