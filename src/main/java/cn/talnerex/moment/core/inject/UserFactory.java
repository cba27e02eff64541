/*
 * Returns the al built by NetworkModule.createHttpClient, calling it again on every get().
 * ChatFactory and SessionFactory take an al as their first input.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import e.al;

public final class UserFactory implements Factory<al> {
  private final NetworkModule module;

  public UserFactory(NetworkModule module) {
    // Only enforced when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public al get() {
    al provided = module.createHttpClient();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<al> create(NetworkModule module) {
    return new UserFactory(module);
  }
}
