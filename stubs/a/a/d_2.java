// Stand-in: the shortened name a.a.d_2 for dagger.internal.MembersInjectors (com.google.dagger:dagger 2.5);
// a() is noOp() and a(injector, instance) is injectMembers(injector, instance), each handing on to it.
package a.a;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class d_2 {
    private d_2() {
    }

    public static <T> a.a_2<T> a() {
        MembersInjector<T> injector = MembersInjectors.noOp();
        return injector::injectMembers;
    }

    public static <T> T a(MembersInjector<T> injector, T instance) {
        return MembersInjectors.injectMembers(injector, instance);
    }
}
