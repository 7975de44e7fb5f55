/*
 * Static setters for three DebugActivity fields: a CacheCleaner goes into cacheUtil, alongside the
 * EnvironmentManager and the FirebaseRemoteConfig. Each setter assigns its argument directly, so
 * calling one twice keeps only the last value.
 */
package app.debug;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenviren.fenrevio.debug.ui.DebugActivity;

import app.environment.EnvironmentManager;

import app.geo.CacheCleaner;

public final class DebugActivityInjector {
  public static void injectCacheUtil(DebugActivity instance, CacheCleaner cacheCleaner) {
    instance.cacheUtil = cacheCleaner;
  }

  public static void injectEnvironmentManager(DebugActivity instance, EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectRemoteConfig(DebugActivity instance, FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
