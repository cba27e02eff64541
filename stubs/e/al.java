// Stand-in: the shortened name e.al for okhttp3.OkHttpClient (com.squareup.okhttp3:okhttp 3.4.2); each member hands on to it.
package e;

public final class al {

    final okhttp3.OkHttpClient real;

    al(okhttp3.OkHttpClient real) {
        this.real = real;
    }

    /** The real client, for the other stand-ins (e.b.b_2). */
    public okhttp3.OkHttpClient okhttp() {
        return real;
    }

    /** newCall(Request) */
    public h_2 a(at request) {
        return new h_2(real.newCall(request.real));
    }
}
