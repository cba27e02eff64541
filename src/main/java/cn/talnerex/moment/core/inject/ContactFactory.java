package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.lib.net.ApiClient;
import cn.talnerex.moment.core.api.FriendApi;

/**
 * Yields a FriendApi from NetworkModule.createProfileApi, using an ApiClient from the provider.
 */
public final class ContactFactory implements Factory<FriendApi> {
  private final NetworkModule module;

  private final Provider<ApiClient> dataProvider;

  public ContactFactory(
      NetworkModule module, Provider<ApiClient> dataProvider) {
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public FriendApi get() {
    // Every get() asks the module again. A null result becomes a NullPointerException here.
    FriendApi provided = module.createProfileApi(dataProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FriendApi> create(
      NetworkModule module, Provider<ApiClient> dataProvider) {
    return new ContactFactory(module, dataProvider);
  }
}
