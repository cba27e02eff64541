/*
 * Produces the CallAdapterFactory by passing a ResponseAdapterFactory from its provider to
 * NetworkModule.bindInterceptor. ChatFactory takes its result as the second argument to
 * createApiClient.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.net.rpc.CallAdapterFactory;
import cn.talnerex.moment.core.api.ResponseAdapterFactory;

/**
 * Yields the CallAdapterFactory from NetworkModule.bindInterceptor, given a ResponseAdapterFactory.
 */
public final class EventFactory implements Factory<CallAdapterFactory> {
  private final NetworkModule module;

  /**
   * Asked for a fresh ResponseAdapterFactory on every get().
   */
  private final Provider<ResponseAdapterFactory> userProvider;

  public EventFactory(
      NetworkModule module, Provider<ResponseAdapterFactory> userProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument fails later in
    // get().
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public CallAdapterFactory get() {
    CallAdapterFactory provided = module.bindInterceptor(userProvider.get());
    // A null result from bindInterceptor is turned into a NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CallAdapterFactory> create(
      NetworkModule module, Provider<ResponseAdapterFactory> userProvider) {
    return new EventFactory(module, userProvider);
  }
}
