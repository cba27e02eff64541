/*
 * Yields a RegistrationApi by fetching an al and a CallAdapterFactory from two providers and
 * handing both to NetworkModule.createApiClient, rejecting a null result.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.net.rpc.CallAdapterFactory;
import cn.talnerex.moment.core.api.RegistrationApi;
import e.al;

/**
 * Yields a RegistrationApi from NetworkModule.createApiClient, which takes an HttpClient and an
 * CallAdapterFactory.
 */
public final class ChatFactory implements Factory<RegistrationApi> {
  private final NetworkModule module;

  /**
   * Supplies the first argument of createApiClient.
   */
  private final Provider<al> eventProvider;

  /**
   * Supplies the second argument of createApiClient.
   */
  private final Provider<CallAdapterFactory> messageProvider;

  public ChatFactory(
      NetworkModule module,
      Provider<al> eventProvider,
      Provider<CallAdapterFactory> messageProvider) {
    // The asserts only fire when assertions are enabled, so with them off a null provider is kept
    // and fails at the first get().
    assert module != null;
    this.module = module;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert messageProvider != null;
    this.messageProvider = messageProvider;
  }

  @Override
  public RegistrationApi get() {
    // The HttpClient is fetched before the CallAdapterFactory, and both are fetched again on each call.
    RegistrationApi provided =
        module.createApiClient(eventProvider.get(), messageProvider.get());
    // A null client from the module is reported as a NullPointerException rather than returned.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RegistrationApi> create(
      NetworkModule module,
      Provider<al> eventProvider,
      Provider<CallAdapterFactory> messageProvider) {
    // Only wraps the constructor and caches nothing, so each call returns a separate factory.
    return new ChatFactory(module, eventProvider, messageProvider);
  }
}
