/*
 * Yields a FileServiceApi by fetching an al and a ResponseAdapterFactory from two providers and
 * passing both to NetworkModule.createDownloadApi. Unlike ChatFactory, it takes the
 * ResponseAdapterFactory directly rather than a CallAdapterFactory.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.talnerex.moment.core.api.FileServiceApi;
import cn.talnerex.moment.core.api.ResponseAdapterFactory;
import e.al;

public final class SessionFactory implements Factory<FileServiceApi> {
  private final NetworkModule module;

  private final Provider<al> eventProvider;

  private final Provider<ResponseAdapterFactory> userProvider;

  public SessionFactory(
      NetworkModule module,
      Provider<al> eventProvider,
      Provider<ResponseAdapterFactory> userProvider) {
    // The asserts fire only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert eventProvider != null;
    this.eventProvider = eventProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
  }

  @Override
  public FileServiceApi get() {
    // The al is fetched first and then the ResponseAdapterFactory, both again on every call.
    FileServiceApi provided =
        module.createDownloadApi(eventProvider.get(), userProvider.get());
    // A null API from the module becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FileServiceApi> create(
      NetworkModule module,
      Provider<al> eventProvider,
      Provider<ResponseAdapterFactory> userProvider) {
    return new SessionFactory(module, eventProvider, userProvider);
  }
}
