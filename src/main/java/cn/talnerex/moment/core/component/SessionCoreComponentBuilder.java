/*
 * Collects a MomentModule and a DatabaseComponent and passes itself to CacheComponentImpl,
 * refusing to build until both are set.
 */
package cn.talnerex.moment.core.component;

import cn.talnerex.moment.core.inject.MomentModule;

public final class SessionCoreComponentBuilder {
  MomentModule module;

  DatabaseComponent settings;

  SessionCoreComponentBuilder() {
  }

  public SessionCoreComponentBuilder momentModule(MomentModule module) {
    this.module = a.a.f_2.a(module);
    return this;
  }

  public SessionCoreComponentBuilder databaseComponent(DatabaseComponent component) {
    this.settings = a.a.f_2.a(component);
    return this;
  }

  /**
   * The module is checked first, so when both are missing the error names MomentModule.
   */
  public SessionCoreComponent build() {
    if (module == null) {
      throw new IllegalStateException(MomentModule.class.getCanonicalName() + " must be set");
    }
    if (settings == null) {
      throw new IllegalStateException(DatabaseComponent.class.getCanonicalName() + " must be set");
    }
    return new CacheComponentImpl(this);
  }
}
