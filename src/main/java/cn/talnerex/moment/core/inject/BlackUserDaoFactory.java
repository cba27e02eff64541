/*
 * Produces a BlackUserDao by taking a MomentDaoSession from its provider and passing it to
 * DatabaseModule.provideBlackUserDao. Each get() fetches the session again, and the module builds
 * a new DAO and registers it on that session.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.talnerex.moment.core.database.MomentDaoSession;
import cn.talnerex.moment.core.database.dao.BlackUserDao;

public final class BlackUserDaoFactory implements Factory<BlackUserDao> {
  private final DatabaseModule module;

  private final Provider<MomentDaoSession> sessionProvider;

  public BlackUserDaoFactory(
      DatabaseModule module, Provider<MomentDaoSession> sessionProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null is stored and fails
    // later in get().
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BlackUserDao get() {
    BlackUserDao provided =
        module.provideBlackUserDao(sessionProvider.get());
    // A null from the module becomes an exception here instead of reaching the caller.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<BlackUserDao> create(
      DatabaseModule module, Provider<MomentDaoSession> sessionProvider) {
    return new BlackUserDaoFactory(module, sessionProvider);
  }
}
