/*
 * Yields a FriendApi by passing the AdapterFactory from its provider to
 * NetworkModule.createProfileApi, asking the provider again on every get().
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.rpc.adapter.AdapterFactory;
import cn.talnerex.moment.core.api.FriendApi;

/**
 * Yields a FriendApi from NetworkModule.createProfileApi, using an AdapterFactory from the provider.
 */
public final class ContactFactory implements Factory<FriendApi> {
  private final NetworkModule module;

  private final Provider<AdapterFactory> dataProvider;

  public ContactFactory(
      NetworkModule module, Provider<AdapterFactory> dataProvider) {
    // These asserts have no effect unless assertions are enabled, in which case a null argument
    // fails here instead of inside get().
    assert module != null;
    this.module = module;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public FriendApi get() {
    FriendApi provided = module.createProfileApi(dataProvider.get());
    // A null FriendApi from the module is turned into a NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FriendApi> create(
      NetworkModule module, Provider<AdapterFactory> dataProvider) {
    // Wraps the constructor only; each call yields a distinct factory.
    return new ContactFactory(module, dataProvider);
  }
}
