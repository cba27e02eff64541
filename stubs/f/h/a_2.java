// Stand-in: the shortened name f.h.a_2 for rx.subjects.BehaviorSubject (io.reactivex:rxjava 1.3.8). The real
// class is final, so this c_2 holds one: subscribers subscribe to it, a(T) hands on to its onNext.
package f.h;

import rx.subjects.BehaviorSubject;

public final class a_2<T> extends f.c_2<T> {
    private final BehaviorSubject<T> subject;

    private a_2(BehaviorSubject<T> subject) {
        super(subject::unsafeSubscribe);
        this.subject = subject;
    }

    /** create() */
    public static <T> a_2<T> e() {
        return new a_2<T>(BehaviorSubject.<T>create());
    }

    /** onNext(T) */
    public void a(T value) {
        subject.onNext(value);
    }
}
