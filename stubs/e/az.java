// Stand-in: the shortened name e.az for okhttp3.Response (com.squareup.okhttp3:okhttp 3.4.2); each member hands on to it.
package e;

public final class az {

    final okhttp3.Response real;

    private az(okhttp3.Response real) {
        this.real = real;
    }

    /** Wraps a real response (null stays null), for the other stand-ins (e.b.b_2). */
    public static az of(okhttp3.Response real) {
        return real == null ? null : new az(real);
    }

    /** code() */
    public int b() {
        return real.code();
    }

    /** isSuccessful() */
    public boolean c() {
        return real.isSuccessful();
    }

    /** body() */
    public bc g() {
        return bc.of(real.body());
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
