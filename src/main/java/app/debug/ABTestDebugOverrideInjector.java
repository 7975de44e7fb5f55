/*
 * Static setters that store an ABTestClient and ABTestDebugOverridePrefs into AbTestDebugFragment
 * fields as given, so both must run before the fragment uses them.
 */
package app.debug;

import com.fenrevio.core.preferences.ABTestDebugOverridePrefs;

import abtest.ABTestClient;

public final class ABTestDebugOverrideInjector {
  public static void injectAbTestClient(AbTestDebugFragment instance, ABTestClient abTestClient) {
    instance.abTestClient = abTestClient;
  }

  public static void injectOverridePrefs(AbTestDebugFragment instance,
      ABTestDebugOverridePrefs overridePrefs) {
    instance.abTestDebugOverridePrefs = overridePrefs;
  }
}
