/*
 * Supplies an IMMessageRawDao by passing the MomentDaoSession from databaseProvider to
 * DatabaseModule.provideIMMessageRawDao.
 */
package cn.talnerex.moment.core.inject;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.core.database.dao.IMMessageRawDao;

public final class IMMessageRawDaoModuleProvider implements a.a.b_2 {
  private final DatabaseModule module;

  private final c.a.a_2<MomentDaoSession> databaseProvider;

  @Override
  public Object c() {
    return get();
  }

  public IMMessageRawDaoModuleProvider(DatabaseModule module, c.a.a_2<MomentDaoSession> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Each call fetches the session again, so callers that need the same DAO instance every time
   * depend on how databaseProvider and the module behave.
   */
  @SuppressWarnings("cast")
  public IMMessageRawDao get() {
    return (IMMessageRawDao)
        a.a.f_2.a(
            module.provideIMMessageRawDao(databaseProvider.c()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<IMMessageRawDao> create(DatabaseModule module, c.a.a_2<MomentDaoSession> databaseProvider) {
    return new IMMessageRawDaoModuleProvider(module, databaseProvider);
  }
}
