package cn.talnerex.moment.core.component;

import cn.talnerex.moment.core.inject.DatabaseModule;

public final class CacheComponentBuilder {
  DatabaseModule module;

  CacheComponentBuilder() {
  }

  public CacheComponentBuilder databaseModule(DatabaseModule module) {
    this.module = a.a.f_2.a(module);
    return this;
  }

  /**
   * Throws IllegalStateException naming the module class when databaseModule was never called, so the
   * gap shows up here rather than inside the component.
   */
  public DatabaseComponent build() {
    if (module == null) {
      throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
    }
    return new DaggerDatabaseComponent(this);
  }
}
