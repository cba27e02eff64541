package cn.a.lifecycle;

final class LifecycleErrorPredicate implements f.c.f_2<Throwable, Boolean> {

    @Override public Boolean a(Throwable e) {
        // Only a LifecycleException yields true. Every other throwable goes to f.b.g_2.a first,
        // then yields false.
        if (e instanceof LifecycleException) {
            return true;
        }
        f.b.g_2.a(e);
        return false;
    }
}
