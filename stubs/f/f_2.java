// Stand-in: the shortened name f.f_2 for rx.Observable.Transformer (io.reactivex:rxjava 1.3.8);
// the real call(Observable) hands on to the shortened a(c_2).
package f;

import rx.Observable;

public interface f_2<T, R> extends Observable.Transformer<T, R> {

    /** call(Observable) */
    c_2<R> a(c_2<T> source);

    @Override
    default Observable<R> call(Observable<T> source) {
        return a(c_2.of(source));
    }
}
