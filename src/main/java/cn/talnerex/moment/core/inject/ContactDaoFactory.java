/*
 * Produces a ContactDao by handing a MomentDaoSession from its provider to
 * DatabaseModule.provideContactDao. A new DAO is built and registered on the fetched session each
 * time get() runs.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.core.database.dao.ContactDao;

public final class ContactDaoFactory implements Factory<ContactDao> {
  private final DatabaseModule module;

  private final Provider<MomentDaoSession> sessionProvider;

  public ContactDaoFactory(
      DatabaseModule module, Provider<MomentDaoSession> sessionProvider) {
    // Checked only when assertions are enabled; otherwise a null argument goes unnoticed until
    // get().
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ContactDao get() {
    ContactDao provided =
        module.provideContactDao(sessionProvider.get());
    // A null DAO from the module is rejected here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ContactDao> create(
      DatabaseModule module, Provider<MomentDaoSession> sessionProvider) {
    // No instance is cached; each call returns a new factory.
    return new ContactDaoFactory(module, sessionProvider);
  }
}
