/*
 * Supplies the MomentDevOpenHelper made by DatabaseModule.createOpenHelper; it is the input type
 * that SQLiteDatabaseProvider takes.
 */
package cn.talnerex.moment.core.inject;

import cn.talnerex.moment.core.database.MomentDevOpenHelper;

public final class DatabaseProvider implements a.a.b_2 {
  private final DatabaseModule module;

  @Override
  public Object c() {
    return get();
  }

  public DatabaseProvider(DatabaseModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * No provider is consulted; the module alone produces the helper on each call.
   */
  @SuppressWarnings("cast")
  public MomentDevOpenHelper get() {
    return (MomentDevOpenHelper)
        a.a.f_2.a(
            module.createOpenHelper(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<MomentDevOpenHelper> create(DatabaseModule module) {
    return new DatabaseProvider(module);
  }
}
