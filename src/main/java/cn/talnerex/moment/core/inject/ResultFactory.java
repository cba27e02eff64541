/*
 * Produces an AdapterFactory by passing a SessionAwareAdapterFactory from its provider to
 * NetworkModule.bindAuthenticator. ConfigFactory and ContactFactory take an AdapterFactory as
 * their input.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.rpc.adapter.AdapterFactory;
import cn.talnerex.moment.core.api.SessionAwareAdapterFactory;

/**
 * Yields an AdapterFactory from NetworkModule.bindAuthenticator, given a SessionAwareAdapterFactory.
 */
public final class ResultFactory implements Factory<AdapterFactory> {
  private final NetworkModule module;

  /**
   * Queried again on every get(), so reuse depends on the provider given here.
   */
  private final Provider<SessionAwareAdapterFactory> cacheProvider;

  public ResultFactory(
      NetworkModule module,
      Provider<SessionAwareAdapterFactory> cacheProvider) {
    // Active only with assertions enabled; otherwise a null argument fails in get().
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AdapterFactory get() {
    AdapterFactory provided = module.bindAuthenticator(cacheProvider.get());
    // A null result from bindAuthenticator is reported as a NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AdapterFactory> create(
      NetworkModule module, Provider<SessionAwareAdapterFactory> cacheProvider) {
    return new ResultFactory(module, cacheProvider);
  }
}
