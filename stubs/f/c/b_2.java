// Stand-in: the shortened name f.c.b_2 for rx.functions.Action1 (io.reactivex:rxjava 1.3.8); the real call(T) hands on to a(T).
package f.c;

import rx.functions.Action1;

public interface b_2<T> extends Action1<T> {

    /** call(T) */
    void a(T t);

    @Override
    default void call(T t) {
        a(t);
    }
}
