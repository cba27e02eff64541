// Stand-in: the shortened name f.c_2 for rx.Observable (io.reactivex:rxjava 1.3.8). It is an
// rx.Observable; each shortened member hands on to the real operator and keeps the result a c_2.
package f;

import java.util.List;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class c_2<T> extends Observable<T> {

    protected c_2(Observable.OnSubscribe<T> f) {
        super(f);
    }

    /** The same stream as a c_2 (itself when it already is one). */
    static <T> c_2<T> of(final Observable<T> source) {
        if (source instanceof c_2) {
            return (c_2<T>) source;
        }
        return new c_2<T>(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> s) {
                source.unsafeSubscribe(s);
            }
        });
    }

    static m subscription(final Subscription s) {
        return new m() {
            @Override
            public void unsubscribe() {
                s.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return s.isUnsubscribed();
            }
        };
    }

    // ---- static factories

    /**
     * Not an rx member: the bridge for code that holds a plain rx.Observable (the real-named
     * util/FriendRepository) and goes on with the shortened members.
     */
    public static <T> c_2<T> from(Observable<T> source) {
        return of(source);
    }

    /** create(OnSubscribe) */
    public static <T> c_2<T> a(final d_2<T> f) {
        return new c_2<T>(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> s) {
                f.a(l.wrap(s));
            }
        });
    }

    /** from(Iterable) */
    public static <T> c_2<T> a(Iterable<? extends T> iterable) {
        return of(Observable.<T>from(iterable));
    }

    /** from(T[]) */
    public static <T> c_2<T> a(T[] array) {
        return of(Observable.from(array));
    }

    /** just(T) */
    public static <T> c_2<T> b(T value) {
        return of(Observable.just(value));
    }

    /** error(Throwable) */
    public static <T> c_2<T> b(Throwable e) {
        return of(Observable.<T>error(e));
    }

    /** empty() */
    public static <T> c_2<T> b() {
        return of(Observable.<T>empty());
    }

    // ---- operators

    /** map(Func1) */
    public final <R> c_2<R> d(Func1<? super T, ? extends R> func) {
        return of(map(func));
    }

    /** flatMap(Func1) */
    public final <R> c_2<R> c(Func1<? super T, ? extends Observable<? extends R>> func) {
        return of(flatMap(func));
    }

    /** filter(Func1) */
    public final c_2<T> b(Func1<? super T, Boolean> predicate) {
        return of(filter(predicate));
    }

    /** compose(Transformer) */
    public final <R> c_2<R> a(Observable.Transformer<? super T, ? extends R> transformer) {
        return of(this.<R>compose(transformer));
    }

    /** subscribeOn(Scheduler) */
    public final c_2<T> b(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** observeOn(Scheduler) */
    public final c_2<T> a(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** doOnNext(Action1) */
    public final c_2<T> a(Action1<? super T> onNext) {
        return of(doOnNext(onNext));
    }

    /** toList() */
    public final c_2<List<T>> d() {
        return of(toList());
    }

    /** buffer(int) */
    public final c_2<List<T>> a(int count) {
        return of(buffer(count));
    }

    /** takeUntil(Observable) */
    public final <E> c_2<T> c(Observable<? extends E> other) {
        return of(takeUntil(other));
    }

    /** takeFirst(Func1) */
    public final c_2<T> e(Func1<? super T, Boolean> predicate) {
        return of(takeFirst(predicate));
    }

    // ---- subscribing

    /** subscribe(Subscriber) */
    public final m b(Subscriber<? super T> subscriber) {
        return subscription(subscribe(subscriber));
    }

    /** subscribe(Action1) */
    public final m b(Action1<? super T> onNext) {
        return subscription(subscribe(onNext));
    }

    /** subscribe(Action1, Action1) */
    public final m a(Action1<? super T> onNext, Action1<Throwable> onError) {
        return subscription(subscribe(onNext, onError));
    }

    /** subscribe(Action1, Action1, Action0) */
    public final m a(Action1<? super T> onNext, Action1<Throwable> onError, Action0 onCompleted) {
        return subscription(subscribe(onNext, onError, onCompleted));
    }

    /** subscribe() */
    public final m c() {
        return subscription(subscribe());
    }
}
