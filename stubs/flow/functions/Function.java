// Stand-in: flow.functions.Function, the code's RxJava-2-style name for rx.functions.Func1 (io.reactivex:rxjava 1.3.8),
// as f.c.f_2: apply(Object) is what the implementers write, a/call hand on to it.
package flow.functions;

@SuppressWarnings("rawtypes")
public interface Function extends f.c.f_2 {

    Object apply(Object o);

    @Override
    default Object a(Object o) {
        return apply(o);
    }
}
