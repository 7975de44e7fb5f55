/*
 * Builds a GlobalAuthListener directly from its constructor, without AuthModule. Four inputs, the
 * dispatchers, the ApolloClient, the RecentSearchRepository and the AuthController, are passed as
 * Lazy values and only built on first use. The ApptentiveTracker and DefaultPrefs are resolved
 * right away. ServiceAggregateFactory in turn takes the GlobalAuthListener lazily, so the listener
 * and the controller can refer to each other without either get() building the other up front.
 */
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
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<RecentSearchRepository> recentSearchRepositoryProvider;

  private final Provider<ApptentiveTracker> apptentiveTrackerProvider;

  /**
   * Read only through DoubleCheck.lazy, because building the AuthController itself takes a
   * GlobalAuthListener; calling get() on it here would build that controller while the listener is
   * being made.
   */
  private final Provider<AuthController> authControllerProvider;

  private final Provider<DefaultPrefs> defaultPrefsProvider;

  public SettingsFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<RecentSearchRepository> recentSearchRepositoryProvider,
      Provider<ApptentiveTracker> apptentiveTrackerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<DefaultPrefs> defaultPrefsProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.apolloClientProvider = apolloClientProvider;
    this.recentSearchRepositoryProvider = recentSearchRepositoryProvider;
    this.apptentiveTrackerProvider = apptentiveTrackerProvider;
    this.authControllerProvider = authControllerProvider;
    this.defaultPrefsProvider = defaultPrefsProvider;
  }

  @Override
  public GlobalAuthListener get() {
    // Each Lazy from DoubleCheck.lazy builds its value on first get() and returns the same
    // instance afterwards; the two eager inputs are fetched before the constructor runs.
    return provideSettings(DoubleCheck.lazy(dispatchersProvider), DoubleCheck.lazy(apolloClientProvider), DoubleCheck.lazy(recentSearchRepositoryProvider), apptentiveTrackerProvider.get(), DoubleCheck.lazy(authControllerProvider), defaultPrefsProvider.get());
  }

  public static SettingsFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<ApolloClient> apolloClientProvider,
      Provider<RecentSearchRepository> recentSearchRepositoryProvider,
      Provider<ApptentiveTracker> apptentiveTrackerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<DefaultPrefs> defaultPrefsProvider) {
    return new SettingsFactory(dispatchersProvider, apolloClientProvider, recentSearchRepositoryProvider, apptentiveTrackerProvider, authControllerProvider, defaultPrefsProvider);
  }

  public static GlobalAuthListener provideSettings(Lazy<CoroutineDispatchers> dispatchers,
      Lazy<ApolloClient> apolloClient, Lazy<RecentSearchRepository> recentSearchRepository,
      ApptentiveTracker apptentiveTracker, Lazy<AuthController> authController,
      DefaultPrefs defaultPrefs) {
    // No null check is done, since a constructor result is never null.
    return new GlobalAuthListener(dispatchers, apolloClient, recentSearchRepository, apptentiveTracker, authController, defaultPrefs);
  }
}
