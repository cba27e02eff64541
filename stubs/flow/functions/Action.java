// Stand-in: flow.functions.Action, the code's RxJava-2-style name for rx.functions.Action1 (io.reactivex:rxjava 1.3.8),
// as f.c.b_2: accept(Object) is what the implementers write, a/call hand on to it.
package flow.functions;

@SuppressWarnings("rawtypes")
public interface Action extends f.c.b_2 {

    void accept(Object o);

    @Override
    default void a(Object o) {
        accept(o);
    }
}
