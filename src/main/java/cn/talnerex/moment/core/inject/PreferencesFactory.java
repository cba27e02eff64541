/*
 * Returns the app_prefs SharedPreferences from AppModule.getPreferences, which asks the
 * application again on every get() and throws if the result is null.
 */
package cn.talnerex.moment.core.inject;

import dagger.internal.Factory;

import android.content.SharedPreferences;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public PreferencesFactory(AppModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    SharedPreferences provided = module.getPreferences();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(AppModule module) {
    return new PreferencesFactory(module);
  }
}
