// Stand-in: the shortened name e.ag for okhttp3.HttpUrl.Builder (com.squareup.okhttp3:okhttp 3.4.2); each member hands on to it.
// The code never writes this name (it only chains e.ae.m()); the letter is read from the class
// order of okhttp 3.4.2 (HttpUrl=ae, HttpUrl$1=af, HttpUrl$Builder=ag).
package e;

public final class ag {

    final okhttp3.HttpUrl.Builder real;

    ag(okhttp3.HttpUrl.Builder real) {
        this.real = real;
    }

    /** addQueryParameter(String name, String value) */
    public ag a(String name, String value) {
        real.addQueryParameter(name, value);
        return this;
    }

    /** build() */
    public ae c() {
        return ae.of(real.build());
    }
}
