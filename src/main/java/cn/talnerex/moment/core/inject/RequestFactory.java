package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.rpc.adapter.AdapterFactory;
import cn.talnerex.moment.core.api.UserApi;

/**
 * Yields a UserApi from NetworkModule.createFeedApi, using an AdapterFactory from the provider.
 */
public final class RequestFactory implements Factory<UserApi> {
  private final NetworkModule module;

  private final Provider<AdapterFactory> dataProvider;

  public RequestFactory(
      NetworkModule module, Provider<AdapterFactory> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public UserApi get() {
    // One AdapterFactory is fetched per call. A null UserApi is rejected below.
    UserApi provided = module.createFeedApi(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<UserApi> create(
      NetworkModule module, Provider<AdapterFactory> dataProvider) {
    return new RequestFactory(module, dataProvider);
  }
}
