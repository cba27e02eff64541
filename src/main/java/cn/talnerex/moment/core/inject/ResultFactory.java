package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.lib.net.ApiClient;
import cn.talnerex.moment.core.api.SessionAwareAdapterFactory;

/**
 * Yields an ApiClient from NetworkModule.bindAuthenticator, given a SessionAwareAdapterFactory.
 */
public final class ResultFactory implements Factory<ApiClient> {
  private final NetworkModule module;

  private final Provider<SessionAwareAdapterFactory> cacheProvider;

  public ResultFactory(
      NetworkModule module,
      Provider<SessionAwareAdapterFactory> cacheProvider) {
    assert module != null;
    this.module = module;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ApiClient get() {
    // Each call builds from a newly fetched SessionAwareAdapterFactory. A null result throws
    // below.
    ApiClient provided = module.bindAuthenticator(cacheProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiClient> create(
      NetworkModule module, Provider<SessionAwareAdapterFactory> cacheProvider) {
    return new ResultFactory(module, cacheProvider);
  }
}
