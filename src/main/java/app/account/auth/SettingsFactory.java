package app.account.auth;

import com.fenrevio.core.preferences.DefaultPrefs;

import app.callbacks.AuthController;
import app.core.CoroutineDispatchers;
import app.di.clients.ApptentiveTracker;
import search.RecentSearchRepository;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.apollographql.apollo.ApolloClient;

public final class SettingsFactory implements Factory<GlobalAuthListener> {
  /**
   * Despite its name, this provider supplies CoroutineDispatchers.
   */
  private final Provider<CoroutineDispatchers> settingsProvider;

  private final Provider<ApolloClient> loggerProvider;

  private final Provider<RecentSearchRepository> recentSearchRepositoryProvider;

  private final Provider<ApptentiveTracker> apptentiveTrackerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<DefaultPrefs> defaultPrefsProvider;

  public SettingsFactory(Provider<CoroutineDispatchers> settingsProvider,
      Provider<ApolloClient> loggerProvider,
      Provider<RecentSearchRepository> recentSearchRepositoryProvider,
      Provider<ApptentiveTracker> apptentiveTrackerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<DefaultPrefs> defaultPrefsProvider) {
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
    this.apptentiveTrackerProvider = apptentiveTrackerProvider;
    this.authControllerProvider = authControllerProvider;
    this.defaultPrefsProvider = defaultPrefsProvider;
  }

  @Override
  public GlobalAuthListener get() {
    // Four inputs get a fresh DoubleCheck.lazy on each call, so each is resolved at most once per
    // GlobalAuthListener and only on first use. The tracker and prefs are resolved now.
    // AuthController has to stay lazy because its own factory needs a GlobalAuthListener, and
    // resolving it eagerly here would recurse.
    return provideSettings(DoubleCheck.lazy(settingsProvider), DoubleCheck.lazy(loggerProvider), DoubleCheck.lazy(recentSearchRepositoryProvider), apptentiveTrackerProvider.get(), DoubleCheck.lazy(authControllerProvider), defaultPrefsProvider.get());
  }

  public static SettingsFactory create(Provider<CoroutineDispatchers> settingsProvider,
      Provider<ApolloClient> loggerProvider,
      Provider<RecentSearchRepository> recentSearchRepositoryProvider,
      Provider<ApptentiveTracker> apptentiveTrackerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<DefaultPrefs> defaultPrefsProvider) {
    return new SettingsFactory(settingsProvider, loggerProvider, recentSearchRepositoryProvider, apptentiveTrackerProvider, authControllerProvider, defaultPrefsProvider);
  }

  /**
   * Static, so generated components can call it without a factory instance.
   */
  public static GlobalAuthListener provideSettings(Lazy<CoroutineDispatchers> settings,
      Lazy<ApolloClient> logger, Lazy<RecentSearchRepository> recentSearchRepository,
      ApptentiveTracker apptentiveTracker, Lazy<AuthController> authController,
      DefaultPrefs defaultPrefs) {
    return new GlobalAuthListener(settings, logger, recentSearchRepository, apptentiveTracker, authController, defaultPrefs);
  }
}
