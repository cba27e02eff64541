package cn.a.lifecycle;

/**
 * Holds the lifecycle and the event to bind to. EventMatcher reads event through its owner.
 */
final class BindUntilEventTransformer<T, R> implements f.f_2<T, T> {
    final f.c_2<R> lifecycle;
    final R event;

    BindUntilEventTransformer(f.c_2<R> lifecycle, R event) {
        this.lifecycle = lifecycle;
        this.event = event;
    }

    @Override
    public f.c_2<T> a(f.c_2<T> upstream) {
        // A fresh EventMatcher is built on every call.
        return upstream.c(lifecycle.e(new EventMatcher<R>(this)));
    }
}
