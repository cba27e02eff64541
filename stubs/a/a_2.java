// Stand-in: the shortened name a.a_2 for dagger.MembersInjector (com.google.dagger:dagger 2.5); it is one.
package a;

public interface a_2<T> extends dagger.MembersInjector<T> {
}
