/*
 * Builds a LoginApi by passing the AdapterFactory from its provider to
 * NetworkModule.createStatusApi, fetching a fresh provider value on each get().
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.rpc.adapter.AdapterFactory;
import cn.talnerex.moment.core.api.LoginApi;

/**
 * Yields a LoginApi from NetworkModule.createStatusApi, using an AdapterFactory from the provider.
 */
public final class ConfigFactory implements Factory<LoginApi> {
  private final NetworkModule module;

  private final Provider<AdapterFactory> dataProvider;

  public ConfigFactory(
      NetworkModule module, Provider<AdapterFactory> dataProvider) {
    // Enforced only with assertions enabled; without them a null provider surfaces as an exception
    // inside get().
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public LoginApi get() {
    LoginApi provided = module.createStatusApi(dataProvider.get());
    // Turns a null from createStatusApi into an immediate NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LoginApi> create(
      NetworkModule module, Provider<AdapterFactory> dataProvider) {
    // Each call builds a new factory around the same module and provider.
    return new ConfigFactory(module, dataProvider);
  }
}
