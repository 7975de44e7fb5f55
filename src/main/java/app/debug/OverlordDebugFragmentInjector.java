/*
 * Static setters that fill OverlordDebugFragment's overlordPrefs (a SessionState) and debugPrefs.
 * The fragment reads overlordPrefs while building its view, so both must run first.
 */
package app.debug;

import com.fenrevio.core.preferences.DebugPrefs;

import analytics.SessionState;

public final class OverlordDebugFragmentInjector {
  public static void injectOverlordPrefs(OverlordDebugFragment instance,
                                         SessionState overlordPrefs) {
    instance.overlordPrefs = overlordPrefs;
  }

  public static void injectDebugPrefs(OverlordDebugFragment instance, DebugPrefs debugPrefs) {
    instance.debugPrefs = debugPrefs;
  }
}
