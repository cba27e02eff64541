/*
 * Collects the NetworkModule for a DaggerAppComponent; build substitutes a new NetworkModule when
 * none was set, so setCoreComponent is optional.
 */
package cn.talnerex.moment.core.component;

import cn.talnerex.moment.core.inject.NetworkModule;

public final class AppComponentBuilder {
  NetworkModule module;

  AppComponentBuilder() {}

  public AppComponent build() {
    if (module == null) {
      this.module = new NetworkModule();
    }
    return new DaggerAppComponent(this);
  }

  public AppComponentBuilder setCoreComponent(NetworkModule module) {
    this.module = a.a.f_2.a(module);
    return this;
  }

}
