/*
 * Builds the AuthController through AuthModule.createAuthManager from thirteen inputs. These are
 * account managers, dispatchers, Context, debug prefs, environment, two ConfigSource handlers,
 * preferences and an advertising ID tracker. Three of them, the GlobalAuthListener, the OktaApi
 * and the ElteTraApi, are passed as Lazy values and are not built until the AuthController first
 * asks for them. The rest are resolved eagerly on each get(). SettingsFactory builds
 * GlobalAuthListener with a Lazy AuthController, so deferring on both sides lets each get() finish
 * without building the other.
 */
package app.account.auth;

import android.content.Context;

import com.fenrevio.core.preferences.DebugPrefs;

import app.advertising.AdvertisingIdTracker;
import app.callbacks.AuthController;
import app.auth.OktaApi;
import app.core.CoroutineDispatchers;
import app.environment.EnvironmentManager;
import app.request.ElteTraApi;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import app.util.ConfigSource;
import app.util.PreferencesProvider;
import auth.AccountManager2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceAggregateFactory implements Factory<AuthController> {
  private final AuthModule module;

  private final Provider<AccountManager2> accountManagerProvider;

  /**
   * Shares the AccountManager2 type with accountManagerProvider; argument position alone decides
   * which one createAuthManager receives as userAccountManager.
   */
  private final Provider<AccountManager2> userAccountManagerProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DebugPrefs> debugPrefsProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<ConfigSource> configSourceProvider;

  /**
   * Read only through a Lazy in get(), because the GlobalAuthListener it yields takes a Lazy
   * AuthController back from SettingsFactory.
   */
  private final Provider<GlobalAuthListener> globalAuthListenerProvider;

  /**
   * This second ConfigSource reaches the module as contextHandler, while configSourceProvider
   * arrives as defaultHandler; because both have the same type, swapping them would go unnoticed
   * by the compiler.
   */
  private final Provider<ConfigSource> secondConfigSourceProvider;

  /**
   * Wrapped lazily, so the OktaApi and the seven collaborators that AuthManagerFactory needs are
   * only built when the AuthController first calls get() on it.
   */
  private final Provider<OktaApi> oktaApiProvider;

  private final Provider<PreferencesProvider> preferencesProviderProvider;

  /**
   * Also deferred; the ElteTraApi is created on first use through the Lazy, not when the
   * AuthController is built.
   */
  private final Provider<ElteTraApi> queryApiProvider;

  private final Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;

  public ServiceAggregateFactory(AuthModule module,
      Provider<AccountManager2> accountManagerProvider,
      Provider<AccountManager2> userAccountManagerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<Context> contextProvider,
      Provider<DebugPrefs> debugPrefsProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ConfigSource> configSourceProvider,
      Provider<GlobalAuthListener> globalAuthListenerProvider,
      Provider<ConfigSource> secondConfigSourceProvider, Provider<OktaApi> oktaApiProvider,
      Provider<PreferencesProvider> preferencesProviderProvider,
      Provider<ElteTraApi> queryApiProvider,
      Provider<AdvertisingIdTracker> advertisingIdTrackerProvider) {
    this.module = module;
    this.accountManagerProvider = accountManagerProvider;
    this.userAccountManagerProvider = userAccountManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.contextProvider = contextProvider;
    this.debugPrefsProvider = debugPrefsProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.configSourceProvider = configSourceProvider;
    this.globalAuthListenerProvider = globalAuthListenerProvider;
    this.secondConfigSourceProvider = secondConfigSourceProvider;
    this.oktaApiProvider = oktaApiProvider;
    this.preferencesProviderProvider = preferencesProviderProvider;
    this.queryApiProvider = queryApiProvider;
    this.advertisingIdTrackerProvider = advertisingIdTrackerProvider;
  }

  @Override
  public AuthController get() {
    // DoubleCheck.lazy wraps a provider so the first get() on the Lazy builds the value and later
    // calls return that same instance. The other ten providers are called right away.
    return provideServiceAggregate(module, accountManagerProvider.get(), userAccountManagerProvider.get(), dispatchersProvider.get(), contextProvider.get(), debugPrefsProvider.get(), environmentManagerProvider.get(), configSourceProvider.get(), DoubleCheck.lazy(globalAuthListenerProvider), secondConfigSourceProvider.get(), DoubleCheck.lazy(oktaApiProvider), preferencesProviderProvider.get(), DoubleCheck.lazy(queryApiProvider), advertisingIdTrackerProvider.get());
  }

  public static ServiceAggregateFactory create(AuthModule module,
      Provider<AccountManager2> accountManagerProvider,
      Provider<AccountManager2> userAccountManagerProvider,
      Provider<CoroutineDispatchers> dispatchersProvider, Provider<Context> contextProvider,
      Provider<DebugPrefs> debugPrefsProvider,
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<ConfigSource> configSourceProvider,
      Provider<GlobalAuthListener> globalAuthListenerProvider,
      Provider<ConfigSource> secondConfigSourceProvider, Provider<OktaApi> oktaApiProvider,
      Provider<PreferencesProvider> preferencesProviderProvider,
      Provider<ElteTraApi> queryApiProvider,
      Provider<AdvertisingIdTracker> advertisingIdTrackerProvider) {
    return new ServiceAggregateFactory(module, accountManagerProvider, userAccountManagerProvider, dispatchersProvider, contextProvider, debugPrefsProvider, environmentManagerProvider, configSourceProvider, globalAuthListenerProvider, secondConfigSourceProvider, oktaApiProvider, preferencesProviderProvider, queryApiProvider, advertisingIdTrackerProvider);
  }

  public static AuthController provideServiceAggregate(AuthModule instance,
      AccountManager2 accountManager, AccountManager2 userAccountManager,
      CoroutineDispatchers dispatchers, Context context, DebugPrefs debugPrefs,
      EnvironmentManager environmentManager, ConfigSource defaultHandler,
      Lazy<GlobalAuthListener> settings, ConfigSource contextHandler, Lazy<OktaApi> authManager,
      PreferencesProvider preferences, Lazy<ElteTraApi> apiServices,
      AdvertisingIdTracker advertisingIdTracker) {
    // Argument order must match createAuthManager exactly, since it has two parameters of each of
    // the AccountManager2 and ConfigSource types. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createAuthManager(accountManager, userAccountManager, dispatchers, context, debugPrefs, environmentManager, defaultHandler, settings, contextHandler, authManager, preferences, apiServices, advertisingIdTracker));
  }
}
