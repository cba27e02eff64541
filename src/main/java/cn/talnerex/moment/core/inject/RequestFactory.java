package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.lib.net.ApiClient;
import cn.talnerex.moment.core.api.UserApi;

/**
 * Yields a UserApi from NetworkModule.createFeedApi, using an ApiClient from the provider.
 */
public final class RequestFactory implements Factory<UserApi> {
  private final NetworkModule module;

  private final Provider<ApiClient> dataProvider;

  public RequestFactory(
      NetworkModule module, Provider<ApiClient> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public UserApi get() {
    // One ApiClient is fetched per call. A null UserApi is rejected below.
    UserApi provided = module.createFeedApi(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserApi> create(
      NetworkModule module, Provider<ApiClient> dataProvider) {
    return new RequestFactory(module, dataProvider);
  }
}
