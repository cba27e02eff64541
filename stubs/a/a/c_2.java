// Stand-in: the shortened name a.a.c_2 for dagger.internal.InstanceFactory (com.google.dagger:dagger 2.5);
// a(instance) hands on to InstanceFactory.create(instance) and gives the result as an a.a.b_2.
package a.a;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class c_2 {
    private c_2() {
    }

    public static <T> b_2<T> a(T instance) {
        Factory<T> factory = InstanceFactory.create(instance);
        return factory::get;
    }
}
