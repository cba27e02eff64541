/*
 * Returns the b_2 from AppModule.provideImageCache, which builds a new l from the application on
 * each call, so every get() yields a fresh object.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import com.bumptech.glide.load.b.b.b_2;

public final class GlideEngineFactory implements Factory<b_2> {
  private final AppModule module;

  public GlideEngineFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public b_2 get() {
    b_2 provided = module.provideImageCache();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<b_2> create(AppModule module) {
    return new GlideEngineFactory(module);
  }
}
