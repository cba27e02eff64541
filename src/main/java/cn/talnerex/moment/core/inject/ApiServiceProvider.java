/*
 * Produces a MomentApi by passing the AdapterFactory from retrofitProvider to
 * NetworkModule.createUploadApi.
 */
package cn.talnerex.moment.core.inject;

import cn.talnerex.moment.core.api.MomentApi;

public final class ApiServiceProvider implements a.a.b_2 {
  private final NetworkModule module;

  private final c.a.a_2<cn.rpc.adapter.AdapterFactory> retrofitProvider;

  /**
   * The untyped entry point; it only forwards to get().
   */
  @Override
  public Object c() {
    return get();
  }

  public ApiServiceProvider(NetworkModule module, c.a.a_2<cn.rpc.adapter.AdapterFactory> retrofitProvider) {
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The AdapterFactory is fetched on each call rather than at construction, so each get builds a
   * new API object from whatever factory the provider returns then.
   */
  @SuppressWarnings("cast")
  public MomentApi get() {
    return (MomentApi)
        a.a.f_2.a(
            module.createUploadApi(retrofitProvider.c()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<MomentApi> create(NetworkModule module, c.a.a_2<cn.rpc.adapter.AdapterFactory> retrofitProvider) {
    return new ApiServiceProvider(module, retrofitProvider);
  }
}
