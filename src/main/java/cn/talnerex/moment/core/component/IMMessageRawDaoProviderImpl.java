package cn.talnerex.moment.core.component;

import cn.talnerex.moment.core.database.dao.IMMessageRawDao;

/**
 * Supplies IMMessageRawDao from the DatabaseComponent captured at construction, so later
 * databaseComponent calls on the builder do not reach it.
 */
class IMMessageRawDaoProviderImpl implements a.a.b_2 {
  private final DatabaseComponent settings;

  final CacheComponentImpl component;

  final SessionCoreComponentBuilder builder;

  IMMessageRawDaoProviderImpl(CacheComponentImpl component, SessionCoreComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.settings = builder.settings;
  }

  @Override
  public Object c() {
    return get();
  }

  @SuppressWarnings("cast")
  public IMMessageRawDao get() {
    return (IMMessageRawDao)
        a.a.f_2.a(
            settings.getIMMessageRawDao(),
            "Cannot return null from a non-@Nullable component method");
  }
}
