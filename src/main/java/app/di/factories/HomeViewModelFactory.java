/*
 * Supplies RewardsBalanceViewModel instances to a Dagger graph from nine providers stored at
 * construction. Each get() resolves seven providers immediately. It wraps the auth controller and
 * user controller providers in DoubleCheck.lazy, so those two are fetched only when the view model
 * first reads them. No instance is cached, so every get() yields a separate view model with its
 * own lazies.
 */
package app.di.factories;

import amplitude.AmplitudeEventLogger;
import analytics.PageInfoProvider;
import app.account.auth.AuthGate;
import app.callbacks.AuthController;
import app.di.core.ForterTracker;
import app.rewards.RewardsRepository;
import com.fenrevio.core.externalservices.Environment2;
import com.fenrevio.core.preferences.GlobalPrefs;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.UserController;

/**
 * Builds a new RewardsBalanceViewModel on each get(); the auth controller and the user controller
 * are handed on as lazies.
 */
public final class HomeViewModelFactory implements Factory<RewardsBalanceViewModel> {
  private final Provider<AuthController> authControllerProvider;
  private final Provider<AuthGate> authGateProvider;
  private final Provider<Environment2> environmentProvider;
  private final Provider<ForterTracker> forterTrackerProvider;
  private final Provider<GlobalPrefs> globalPrefsProvider;
  private final Provider<RewardsRepository> rewardsRepositoryProvider;
  private final Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;
  private final Provider<PageInfoProvider> pageInfoProvider;
  private final Provider<UserController> userControllerProvider;

  public HomeViewModelFactory(Provider<AuthController> authControllerProvider, Provider<AuthGate> authGateProvider,
      Provider<Environment2> environmentProvider, Provider<ForterTracker> forterTrackerProvider,
      Provider<GlobalPrefs> globalPrefsProvider, Provider<RewardsRepository> rewardsRepositoryProvider,
      Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider, Provider<PageInfoProvider> pageInfoProvider,
      Provider<UserController> userControllerProvider) {
    // Only stores the providers. Nothing is resolved until get(), so building the factory
    // constructs no dependencies.
    this.authControllerProvider = authControllerProvider;
    this.authGateProvider = authGateProvider;
    this.environmentProvider = environmentProvider;
    this.forterTrackerProvider = forterTrackerProvider;
    this.globalPrefsProvider = globalPrefsProvider;
    this.rewardsRepositoryProvider = rewardsRepositoryProvider;
    this.amplitudeEventLoggerProvider = amplitudeEventLoggerProvider;
    this.pageInfoProvider = pageInfoProvider;
    this.userControllerProvider = userControllerProvider;
  }

  @Override
  public RewardsBalanceViewModel get() {
    // DoubleCheck.lazy gives a Lazy whose first get() calls the provider and whose later calls
    // return that same object. A new Lazy is made per view model, so two view models may each
    // trigger their own provider call.
    return new RewardsBalanceViewModel(DoubleCheck.lazy(authControllerProvider), authGateProvider.get(),
        environmentProvider.get(), forterTrackerProvider.get(), globalPrefsProvider.get(), rewardsRepositoryProvider.get(),
        amplitudeEventLoggerProvider.get(), pageInfoProvider.get(), DoubleCheck.lazy(userControllerProvider));
  }

  /**
   * Takes the nine providers in the constructor's order and forwards them unchanged. It adds no
   * checks, so a null provider surfaces only when get() calls it.
   */
  public static HomeViewModelFactory create(Provider<AuthController> authControllerProvider,
      Provider<AuthGate> authGateProvider, Provider<Environment2> environmentProvider,
      Provider<ForterTracker> forterTrackerProvider, Provider<GlobalPrefs> globalPrefsProvider,
      Provider<RewardsRepository> rewardsRepositoryProvider, Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider,
      Provider<PageInfoProvider> pageInfoProvider, Provider<UserController> userControllerProvider) {
    return new HomeViewModelFactory(authControllerProvider, authGateProvider, environmentProvider, forterTrackerProvider,
        globalPrefsProvider, rewardsRepositoryProvider, amplitudeEventLoggerProvider, pageInfoProvider,
        userControllerProvider);
  }
}
