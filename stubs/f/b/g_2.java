// Stand-in: the shortened name f.b.g_2 for rx.exceptions.Exceptions (io.reactivex:rxjava 1.3.8); each member hands on to it.
package f.b;

import rx.exceptions.Exceptions;

public final class g_2 {
    private g_2() {
    }

    /** propagate(Throwable) */
    public static RuntimeException a(Throwable t) {
        return Exceptions.propagate(t);
    }
}
