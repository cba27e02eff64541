// Stand-in: the shortened name a.a.b_2 for dagger.internal.Factory (com.google.dagger:dagger 2.5). It is a
// Factory and a c.a.a_2 (javax.inject.Provider), so it goes wherever either is wanted.
package a.a;

public interface b_2<T> extends dagger.internal.Factory<T>, c.a.a_2<T> {
}
