/*
 * Supplies the Integer-to-UserInfo LruCache from MomentModule.provideCache.
 */
package cn.talnerex.moment.core.inject;

import android.util.LruCache;

import cn.talnerex.moment.core.UserInfo;

public final class CacheProvider implements a.a.b_2 {
  private final MomentModule module;

  @Override
  public Object c() {
    return get();
  }

  public CacheProvider(MomentModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * provideCache constructs a new 100-entry cache on every call, so two get calls return two
   * separate, empty caches.
   */
  @SuppressWarnings("cast")
  public LruCache<Integer, UserInfo> get() {
    return (LruCache<Integer, UserInfo>)
        a.a.f_2.a(
            module.provideCache(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<LruCache<Integer, UserInfo>> create(MomentModule module) {
    return new CacheProvider(module);
  }
}
