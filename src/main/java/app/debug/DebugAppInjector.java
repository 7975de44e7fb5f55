/*
 * Static setters that fill eight DebugFragment fields, one per dependency. Each assigns its
 * argument without checks, so a null stays null and a repeated call overwrites the earlier value.
 * The setters do not depend on one another, but all must run before the fragment reads these
 * fields.
 */
package app.debug;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.fenrevio.core.database.RmnDatabase;
import com.fenrevio.core.preferences.DebugPrefs;

import app.core.CoroutineDispatchers;

import app.environment.EnvironmentManager;

import auth.AccountManager2;

import user.UserController;

import app.geo.CacheCleaner;

public final class DebugAppInjector {
  /**
   * The CacheCleaner lands in the field named cacheUtil.
   */
  public static void injectCacheUtil(DebugFragment instance, CacheCleaner cacheCleaner) {
    instance.cacheUtil = cacheCleaner;
  }

  public static void injectDebugPrefs(DebugFragment instance, DebugPrefs debugPrefs) {
    instance.debugPrefs = debugPrefs;
  }

  public static void injectDispatcherProvider(DebugFragment instance, CoroutineDispatchers dispatchers) {
    instance.dispatcherProvider = dispatchers;
  }

  public static void injectEnvironmentManager(DebugFragment instance, EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  public static void injectAccountManager(DebugFragment instance, AccountManager2 accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Stored under firebaseRemoteConfig, not under the remoteConfig name that the activity setter
   * uses.
   */
  public static void injectRemoteConfig(DebugFragment instance, FirebaseRemoteConfig remoteConfig) {
    instance.firebaseRemoteConfig = remoteConfig;
  }

  public static void injectDatabase(DebugFragment instance, RmnDatabase database) {
    instance.rmnDatabase = database;
  }

  public static void injectUserController(DebugFragment instance, UserController userController) {
    instance.userController = userController;
  }
}
