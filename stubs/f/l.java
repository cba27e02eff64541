// Stand-in: the shortened name f.l for rx.Subscriber (io.reactivex:rxjava 1.3.8). It is an
// rx.Subscriber whose onNext/onError/onCompleted hand on to the shortened a(T)/a(Throwable)/a_().
package f;

import rx.Subscriber;

public abstract class l<T> extends Subscriber<T> implements m {

    protected l() {
    }

    protected l(Subscriber<?> subscriber) {
        super(subscriber);
    }

    /** onNext(T) */
    public abstract void a(T t);

    /** onError(Throwable) */
    public abstract void a(Throwable e);

    /** onCompleted() */
    public abstract void a_();

    @Override
    public void onNext(T t) {
        a(t);
    }

    @Override
    public void onError(Throwable e) {
        a(e);
    }

    @Override
    public void onCompleted() {
        a_();
    }

    /** isUnsubscribed() */
    public boolean c() {
        return isUnsubscribed();
    }

    /** onStart() */
    public void d() {
        onStart();
    }

    /** The given rx.Subscriber seen as an f.l (itself when it already is one). */
    @SuppressWarnings("unchecked")
    static <T> l<T> wrap(Subscriber<T> s) {
        if (s instanceof l) {
            return (l<T>) s;
        }
        return new Wrapper<T>(s);
    }

    /** Hands every call on to the wrapped subscriber and shares its subscriptions. */
    private static final class Wrapper<T> extends l<T> {
        private final Subscriber<T> actual;

        Wrapper(Subscriber<T> actual) {
            super(actual);
            this.actual = actual;
        }

        @Override
        public void a(T t) {
            actual.onNext(t);
        }

        @Override
        public void a(Throwable e) {
            actual.onError(e);
        }

        @Override
        public void a_() {
            actual.onCompleted();
        }

        @Override
        public void onStart() {
            actual.onStart();
        }
    }
}
