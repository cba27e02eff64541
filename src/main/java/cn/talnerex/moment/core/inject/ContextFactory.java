/*
 * Returns the Context held by AppModule, which is the MomentApplication given to its constructor,
 * and throws if that is null.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;

import android.content.Context;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    // Checked only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.getContext();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(AppModule module) {
    return new ContextFactory(module);
  }
}
