/*
 * Supplies a FriendNotificationDao by handing the MomentDaoSession from databaseProvider to
 * DatabaseModule.provideFriendNotificationDao.
 */
package cn.talnerex.moment.core.inject;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.core.database.dao.FriendNotificationDao;

public final class FriendNotificationDaoProvider implements a.a.b_2 {
  private final DatabaseModule module;

  private final c.a.a_2<MomentDaoSession> databaseProvider;

  @Override
  public Object c() {
    return get();
  }

  public FriendNotificationDaoProvider(DatabaseModule module, c.a.a_2<MomentDaoSession> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Nothing is cached here: each call fetches the session again and asks the module for the DAO.
   */
  @SuppressWarnings("cast")
  public FriendNotificationDao get() {
    return (FriendNotificationDao)
        a.a.f_2.a(
            module.provideFriendNotificationDao(databaseProvider.c()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<FriendNotificationDao> create(DatabaseModule module, c.a.a_2<MomentDaoSession> databaseProvider) {
    return new FriendNotificationDaoProvider(module, databaseProvider);
  }
}
