// Stand-in: the shortened name f.c.a_2 for rx.functions.Action0 (io.reactivex:rxjava 1.3.8); the real call() hands on to a().
package f.c;

import rx.functions.Action0;

public interface a_2 extends Action0 {

    /** call() */
    void a();

    @Override
    default void call() {
        a();
    }
}
