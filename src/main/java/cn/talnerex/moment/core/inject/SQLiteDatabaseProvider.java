/*
 * Supplies an SQLiteDatabase by passing the MomentDevOpenHelper from databaseProvider to
 * DatabaseModule.getWritableDatabase.
 */
package cn.talnerex.moment.core.inject;

import android.database.sqlite.SQLiteDatabase;

import cn.talnerex.moment.core.database.MomentDevOpenHelper;

public final class SQLiteDatabaseProvider implements a.a.b_2 {
  private final DatabaseModule module;

  private final c.a.a_2<MomentDevOpenHelper> databaseProvider;

  @Override
  public Object c() {
    return get();
  }

  public SQLiteDatabaseProvider(DatabaseModule module, c.a.a_2<MomentDevOpenHelper> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  /**
   * The helper is fetched on each call, so the database returned depends on the helper
   * databaseProvider yields at that moment. Nothing is kept between calls.
   */
  @SuppressWarnings("cast")
  public SQLiteDatabase get() {
    return (SQLiteDatabase)
        a.a.f_2.a(
            module.getWritableDatabase(databaseProvider.c()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<SQLiteDatabase> create(DatabaseModule module, c.a.a_2<MomentDevOpenHelper> databaseProvider) {
    return new SQLiteDatabaseProvider(module, databaseProvider);
  }
}
