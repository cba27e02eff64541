// Stand-in: the shortened name a.a.f_2 for dagger.internal.Preconditions (com.google.dagger:dagger 2.5);
// a(..) is checkNotNull(..), handing on to it.
package a.a;

import dagger.internal.Preconditions;

public final class f_2 {
    private f_2() {
    }

    public static <T> T a(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T a(T reference, String errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }
}
