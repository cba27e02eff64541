/*
 * Supplies a ContactSyncManager by passing a ContactDao and SharedPreferences from their providers
 * to MomentModule.provideContactManager.
 */
package cn.talnerex.moment.core.inject;

import android.content.SharedPreferences;

import cn.talnerex.moment.core.ContactSyncManager;
import cn.talnerex.moment.core.database.dao.ContactDao;

public final class ContactManagerProvider implements a.a.b_2 {
  private final MomentModule module;

  private final c.a.a_2<ContactDao> contactDaoProvider;

  private final c.a.a_2<SharedPreferences> preferencesProvider;

  @Override
  public Object c() {
    return get();
  }

  /**
   * CacheComponentImpl passes contactDaoProvider and preferencesProvider here; both must already
   * be assigned, because only the asserts guard against null.
   */
  public ContactManagerProvider(MomentModule module, c.a.a_2<ContactDao> contactDaoProvider, c.a.a_2<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert contactDaoProvider != null;
    this.contactDaoProvider = contactDaoProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call constructs a new ContactSyncManager with the module's application context and user
   * id. The DAO and the preferences are fetched again every time.
   */
  @SuppressWarnings("cast")
  public ContactSyncManager get() {
    return (ContactSyncManager)
        a.a.f_2.a(
            module.provideContactManager(contactDaoProvider.c(), preferencesProvider.c()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<ContactSyncManager> create(MomentModule module, c.a.a_2<ContactDao> contactDaoProvider, c.a.a_2<SharedPreferences> preferencesProvider) {
    return new ContactManagerProvider(module, contactDaoProvider, preferencesProvider);
  }
}
