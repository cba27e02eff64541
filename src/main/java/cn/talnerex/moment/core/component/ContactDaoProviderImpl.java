package cn.talnerex.moment.core.component;

import cn.talnerex.moment.core.database.dao.ContactDao;

/**
 * Supplies ContactDao from the DatabaseComponent captured at construction, so later databaseComponent
 * calls on the builder do not reach it.
 */
class ContactDaoProviderImpl implements a.a.b_2 {
  private final DatabaseComponent settings;

  final CacheComponentImpl component;

  final SessionCoreComponentBuilder builder;

  ContactDaoProviderImpl(CacheComponentImpl component, SessionCoreComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.settings = builder.settings;
  }

  @Override
  public Object c() {
    return get();
  }

  @SuppressWarnings("cast")
  public ContactDao get() {
    return (ContactDao)
        a.a.f_2.a(
            settings.getContactDao(),
            "Cannot return null from a non-@Nullable component method");
  }
}
