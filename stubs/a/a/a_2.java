// Stand-in: the shortened name a.a.a_2 for dagger.internal.DoubleCheck (com.google.dagger:dagger 2.5);
// a(p) hands on to DoubleCheck.provider(p) and gives the result as a c.a.a_2.
package a.a;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class a_2 {
    private a_2() {
    }

    public static <T> c.a.a_2<T> a(Provider<T> delegate) {
        Provider<T> provider = DoubleCheck.provider(delegate);
        return provider::get;
    }
}
