/*
 * Returns the o from AppModule.provideImagePool, which builds a new q from the application and
 * passes its a() value to a new n on each call.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import com.bumptech.glide.load.b.b.o;

public final class ImageStorageFactory implements Factory<o> {
  private final AppModule module;

  public ImageStorageFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public o get() {
    o provided = module.provideImagePool();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<o> create(AppModule module) {
    return new ImageStorageFactory(module);
  }
}
