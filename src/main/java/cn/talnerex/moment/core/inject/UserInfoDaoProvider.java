/*
 * Supplies a UserInfoDao by passing the MomentDaoSession from databaseProvider to
 * DatabaseModule.provideUserInfoDao.
 */
package cn.talnerex.moment.core.inject;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.core.database.dao.UserInfoDao;

public final class UserInfoDaoProvider implements a.a.b_2 {
  private final DatabaseModule module;

  private final c.a.a_2<MomentDaoSession> databaseProvider;

  @Override
  public Object c() {
    return get();
  }

  public UserInfoDaoProvider(DatabaseModule module, c.a.a_2<MomentDaoSession> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  /**
   * Both the session lookup and the module call run on every get; no DAO is stored in this
   * provider.
   */
  @SuppressWarnings("cast")
  public UserInfoDao get() {
    return (UserInfoDao)
        a.a.f_2.a(
            module.provideUserInfoDao(databaseProvider.c()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<UserInfoDao> create(DatabaseModule module, c.a.a_2<MomentDaoSession> databaseProvider) {
    return new UserInfoDaoProvider(module, databaseProvider);
  }
}
