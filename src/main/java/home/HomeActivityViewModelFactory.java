/*
 * Supplies a HomeActivityViewModel to dependency injection, wiring eight dependencies from their
 * providers into its constructor. create() builds the factory from the providers, and get()
 * resolves them and calls provide(), which code holding the dependencies directly can also call.
 */
package home;

import advertising.AdInteractor;
import analytics.PageInfoProvider;
import app.braze.BrazeBadgeIndicatorUseCase;
import app.callbacks.AuthController;
import app.di.clients.ApptentiveTracker;
import app.storage.OutclickController;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import offers.OffersRepository;
import user.UserController;

public final class HomeActivityViewModelFactory implements Factory<HomeActivityViewModel> {
  /**
   * Each provider is kept unresolved until get(), so building the factory creates none of the
   * dependencies.
   */
  private final Provider<OffersRepository> offersRepositoryProvider;

  private final Provider<BrazeBadgeIndicatorUseCase> brazeBadgeIndicatorUseCaseProvider;

  private final Provider<OutclickController> outclickControllerProvider;

  private final Provider<PageInfoProvider> pageInfoProvider;

  private final Provider<ApptentiveTracker> apptentiveTrackerProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<AdInteractor> adInteractorProvider;

  public HomeActivityViewModelFactory(Provider<OffersRepository> offersRepositoryProvider, Provider<BrazeBadgeIndicatorUseCase> brazeBadgeIndicatorUseCaseProvider, Provider<OutclickController> outclickControllerProvider, Provider<PageInfoProvider> pageInfoProvider, Provider<ApptentiveTracker> apptentiveTrackerProvider, Provider<UserController> userControllerProvider, Provider<AuthController> authControllerProvider, Provider<AdInteractor> adInteractorProvider) {
    this.offersRepositoryProvider = offersRepositoryProvider;
    this.brazeBadgeIndicatorUseCaseProvider = brazeBadgeIndicatorUseCaseProvider;
    this.outclickControllerProvider = outclickControllerProvider;
    this.pageInfoProvider = pageInfoProvider;
    this.apptentiveTrackerProvider = apptentiveTrackerProvider;
    this.userControllerProvider = userControllerProvider;
    this.authControllerProvider = authControllerProvider;
    this.adInteractorProvider = adInteractorProvider;
  }

  @Override
  public HomeActivityViewModel get() {
    // Every call creates a new view model. The other six dependencies are resolved now, while
    // UserController and AuthController are wrapped by DoubleCheck.lazy, so neither is obtained
    // until the view model first calls get() on it, and that instance is then kept. A new Lazy is
    // made per call, so two view models never share one.
    return provide(offersRepositoryProvider.get(), brazeBadgeIndicatorUseCaseProvider.get(), outclickControllerProvider.get(), pageInfoProvider.get(), apptentiveTrackerProvider.get(), DoubleCheck.lazy(userControllerProvider), DoubleCheck.lazy(authControllerProvider), adInteractorProvider.get());
  }

  public static HomeActivityViewModelFactory create(Provider<OffersRepository> offersRepositoryProvider, Provider<BrazeBadgeIndicatorUseCase> brazeBadgeIndicatorUseCaseProvider, Provider<OutclickController> outclickControllerProvider, Provider<PageInfoProvider> pageInfoProvider, Provider<ApptentiveTracker> apptentiveTrackerProvider, Provider<UserController> userControllerProvider, Provider<AuthController> authControllerProvider, Provider<AdInteractor> adInteractorProvider) {
    return new HomeActivityViewModelFactory(offersRepositoryProvider, brazeBadgeIndicatorUseCaseProvider, outclickControllerProvider, pageInfoProvider, apptentiveTrackerProvider, userControllerProvider, authControllerProvider, adInteractorProvider);
  }

  /**
   * The PageInfoProvider arrives under the parameter name analytics, and the arguments go to the
   * view model's constructor in this same order, so adding a dependency means changing the fields,
   * the constructor, create(), get() and this method together.
   */
  public static HomeActivityViewModel provide(OffersRepository offersRepository, BrazeBadgeIndicatorUseCase brazeBadgeIndicatorUseCase, OutclickController outclickController, PageInfoProvider analytics, ApptentiveTracker apptentiveTracker, Lazy<UserController> userController, Lazy<AuthController> authController, AdInteractor adInteractor) {
    return new HomeActivityViewModel(offersRepository, brazeBadgeIndicatorUseCase, outclickController, analytics, apptentiveTracker, userController, authController, adInteractor);
  }
}
