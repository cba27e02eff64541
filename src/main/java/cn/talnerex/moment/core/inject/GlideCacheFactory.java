/*
 * Produces an a_2 by fetching a b_2 from its provider and passing it to
 * AppModule.provideImageEngine, which returns that b_2's a() result.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.bumptech.glide.load.b.b.a_2;
import com.bumptech.glide.load.b.b.b_2;

public final class GlideCacheFactory implements Factory<a_2> {
  private final AppModule module;

  private final Provider<b_2> engineProvider;

  public GlideCacheFactory(AppModule module, Provider<b_2> engineProvider) {
    // Only checked with assertions enabled.
    assert module != null;
    this.module = module;
    assert engineProvider != null;
    this.engineProvider = engineProvider;
  }

  @Override
  public a_2 get() {
    a_2 provided = module.provideImageEngine(engineProvider.get());
    // A null from a() is rejected here rather than passed on.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<a_2> create(
      AppModule module, Provider<b_2> engineProvider) {
    return new GlideCacheFactory(module, engineProvider);
  }
}
