/*
 * Wraps the SQLiteDatabase from its provider in a new MomentDaoMaster via
 * DatabaseModule.createDatabaseAdapter; it is the step between the open database and the session.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;
import javax.inject.Provider;
import cn.talnerex.moment.core.database.MomentDaoMaster;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseAdapterFactory implements Factory<MomentDaoMaster> {
  private final DatabaseModule module;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DatabaseAdapterFactory(
      DatabaseModule module, Provider<SQLiteDatabase> databaseProvider) {
    // Only enforced when assertions are enabled; a null provider otherwise fails when get() calls
    // it.
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MomentDaoMaster get() {
    // A new MomentDaoMaster is made around whatever database the provider returns on this call.
    MomentDaoMaster provided =
        module.createDatabaseAdapter(databaseProvider.get());
    // A null master from the module is reported here rather than returned.
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MomentDaoMaster> create(
      DatabaseModule module, Provider<SQLiteDatabase> databaseProvider) {
    return new DatabaseAdapterFactory(module, databaseProvider);
  }
}
