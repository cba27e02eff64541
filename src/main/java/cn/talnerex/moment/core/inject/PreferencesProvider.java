/*
 * Supplies the per-user SharedPreferences from MomentModule.providePreferences.
 */
package cn.talnerex.moment.core.inject;

import android.content.SharedPreferences;

public final class PreferencesProvider implements a.a.b_2 {
  private final MomentModule module;

  @Override
  public Object c() {
    return get();
  }

  public PreferencesProvider(MomentModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Each call asks the module's context for the user's preferences file again.
   */
  @SuppressWarnings("cast")
  public SharedPreferences get() {
    return (SharedPreferences)
        a.a.f_2.a(
            module.providePreferences(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<SharedPreferences> create(MomentModule module) {
    return new PreferencesProvider(module);
  }
}
