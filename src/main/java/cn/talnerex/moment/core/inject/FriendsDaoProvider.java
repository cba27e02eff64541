/*
 * Supplies a FriendsDao from DatabaseModule.provideFriendsDao, using the MomentDaoSession that
 * databaseProvider yields.
 */
package cn.talnerex.moment.core.inject;

import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.core.database.dao.FriendsDao;

public final class FriendsDaoProvider implements a.a.b_2 {
  private final DatabaseModule module;

  private final c.a.a_2<MomentDaoSession> databaseProvider;

  @Override
  public Object c() {
    return get();
  }

  /**
   * Both references are checked only by asserts; a null databaseProvider would surface as a
   * NullPointerException in get.
   */
  public FriendsDaoProvider(DatabaseModule module, c.a.a_2<MomentDaoSession> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @SuppressWarnings("cast")
  public FriendsDao get() {
    return (FriendsDao)
        a.a.f_2.a(
            module.provideFriendsDao(databaseProvider.c()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<FriendsDao> create(DatabaseModule module, c.a.a_2<MomentDaoSession> databaseProvider) {
    return new FriendsDaoProvider(module, databaseProvider);
  }
}
