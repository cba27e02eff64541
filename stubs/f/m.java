// Stand-in: the shortened name f.m for rx.Subscription (io.reactivex:rxjava 1.3.8); b() hands on to unsubscribe().
package f;

public interface m extends rx.Subscription {

    /** unsubscribe() */
    default void b() {
        unsubscribe();
    }
}
