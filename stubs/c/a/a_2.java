// Stand-in: the shortened name c.a.a_2 for javax.inject.Provider (javax.inject:javax.inject 1). It is a
// Provider: c() is the short name of get(), and each hands on to the other.
package c.a;

public interface a_2<T> extends javax.inject.Provider<T> {
    T c();

    @Override
    default T get() {
        return c();
    }
}
