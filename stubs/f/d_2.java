// Stand-in: the shortened name f.d_2 for rx.Observable.OnSubscribe (io.reactivex:rxjava 1.3.8):
// like the real one, an Action1 of the subscriber (here f.c.b_2 of f.l); c_2.a(d_2) hands it to Observable.create.
package f;

public interface d_2<T> extends f.c.b_2<l<? super T>> {
}
