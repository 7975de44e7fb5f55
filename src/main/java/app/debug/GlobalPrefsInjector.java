/*
 * Stores the given GlobalPrefs into BuildInfoFragment's globalPrefs field unchanged.
 */
package app.debug;

import com.fenrevio.core.preferences.GlobalPrefs;

public final class GlobalPrefsInjector {
  public static void injectGlobalPrefs(BuildInfoFragment instance, GlobalPrefs globalPrefs) {
    instance.globalPrefs = globalPrefs;
  }
}
