/*
 * Opens a MomentDaoSession from the MomentDaoMaster supplied by its provider, through
 * DatabaseModule.createSession. The DAO factories then consume this session.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.talnerex.moment.core.database.MomentDaoMaster;
import cn.talnerex.moment.core.database.MomentDaoSession;

public final class DatabaseFactory implements Factory<MomentDaoSession> {
  private final DatabaseModule module;

  private final Provider<MomentDaoMaster> adapterProvider;

  public DatabaseFactory(
      DatabaseModule module, Provider<MomentDaoMaster> adapterProvider) {
    // Enforced only with assertions enabled; otherwise a null provider fails inside get().
    assert module != null;
    this.module = module;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public MomentDaoSession get() {
    // Each call asks the master for a new session, so callers that must share registered DAOs need
    // to share one session.
    MomentDaoSession provided =
        module.createSession(adapterProvider.get());
    // A null session from the module becomes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MomentDaoSession> create(
      DatabaseModule module, Provider<MomentDaoMaster> adapterProvider) {
    return new DatabaseFactory(module, adapterProvider);
  }
}
