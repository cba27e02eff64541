// Stand-in: the shortened name e.at for okhttp3.Request (com.squareup.okhttp3:okhttp 3.4.2); it carries the real request.
package e;

public final class at {

    final okhttp3.Request real;

    at(okhttp3.Request real) {
        this.real = real;
    }

    /** The real request, for the other stand-ins (e.b.b_2). */
    public okhttp3.Request okhttp() {
        return real;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
