/*
 * Collects the AppModule that every factory in DaggerCoreComponent reads from.
 */
package cn.talnerex.moment.core.component;

import cn.talnerex.moment.core.inject.AppModule;

public final class CoreComponentBuilder {
  AppModule module;

  CoreComponentBuilder() {}

  public CoreComponent build() {
    if (module == null) {
      // Unlike AppComponentBuilder, there is no default module, so build fails at once when
      // appModule was never called.
      throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
    }
    return new DaggerCoreComponent(this);
  }

  public CoreComponentBuilder appModule(AppModule module) {
    this.module = a.a.f_2.a(module);
    return this;
  }

}
