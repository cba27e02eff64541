// Stand-in: the shortened name f.c.f_2 for rx.functions.Func1 (io.reactivex:rxjava 1.3.8); the real call(T) hands on to a(T).
package f.c;

import rx.functions.Func1;

public interface f_2<T, R> extends Func1<T, R> {

    /** call(T) */
    R a(T t);

    @Override
    default R call(T t) {
        return a(t);
    }
}
