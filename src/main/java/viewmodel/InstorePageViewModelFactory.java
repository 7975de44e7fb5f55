/*
 * Dagger factory for PrineVikViewModel with nine dependencies. The constructor and create() only
 * store providers, and nothing is resolved until get(). Each get() asks every provider once, so
 * whether a dependency is shared or new depends on the provider passed in, not on this class.
 */
package viewmodel;

import amplitude.AmplitudeEventLogger;
import analytics.PageInfoProvider;
import app.core.CoroutineDispatchers;
import app.di.services.Clock;
import app.geo.LocationChangeFilter;
import app.geo.TimeThrottle;
import app.location.LocationRepository;
import app.prinevik.viewmodel.PrineVikViewModel;
import app.tracking.ThirdPartyTrackingClient;
import app.weltelix.CategoryOfferLoader;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new PrineVikViewModel from the providers, in its constructor's order.
 */
public final class InstorePageViewModelFactory implements Factory<PrineVikViewModel> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

  /**
   * Typed CategoryOfferLoader and passed third; get() matches providers to the view model's
   * parameters by position only.
   */
  private final Provider<CategoryOfferLoader> prineVikRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PageInfoProvider> rmnAnalyticsProvider;

  private final Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider;

  private final Provider<Clock> systemTimeProvider;

  /**
   * The LocationChangeFilter and TimeThrottle providers supply the view model's last two
   * arguments, in that order.
   */
  private final Provider<LocationChangeFilter> distanceThresholdLimiterProvider;

  private final Provider<TimeThrottle> rateLimiterProvider;

  /**
   * Every parameter has a different Provider type, so a misordered argument passed from create()
   * fails to compile instead of quietly swapping two dependencies.
   */
  public InstorePageViewModelFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider,
      Provider<CategoryOfferLoader> prineVikRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PageInfoProvider> rmnAnalyticsProvider,
      Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider,
      Provider<Clock> systemTimeProvider,
      Provider<LocationChangeFilter> distanceThresholdLimiterProvider,
      Provider<TimeThrottle> rateLimiterProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.amplitudeEventLoggerProvider = amplitudeEventLoggerProvider;
    this.prineVikRepositoryProvider = prineVikRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.rmnAnalyticsProvider = rmnAnalyticsProvider;
    this.thirdPartyTrackingClientProvider = thirdPartyTrackingClientProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.distanceThresholdLimiterProvider = distanceThresholdLimiterProvider;
    this.rateLimiterProvider = rateLimiterProvider;
  }

  /**
   * Each provider is asked exactly once per call, in field order; with unscoped providers every
   * dependency of the new view model is also new.
   */
  @Override
  public PrineVikViewModel get() {
    return new PrineVikViewModel(dispatchersProvider.get(), amplitudeEventLoggerProvider.get(),
        prineVikRepositoryProvider.get(), locationRepositoryProvider.get(), rmnAnalyticsProvider.get(),
        thirdPartyTrackingClientProvider.get(), systemTimeProvider.get(),
        distanceThresholdLimiterProvider.get(), rateLimiterProvider.get());
  }

  /**
   * Forwards its nine providers unchanged and in the same order to the constructor, so a factory
   * can be made without calling new directly.
   */
  public static InstorePageViewModelFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider,
      Provider<CategoryOfferLoader> prineVikRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PageInfoProvider> rmnAnalyticsProvider,
      Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider,
      Provider<Clock> systemTimeProvider,
      Provider<LocationChangeFilter> distanceThresholdLimiterProvider,
      Provider<TimeThrottle> rateLimiterProvider) {
    return new InstorePageViewModelFactory(dispatchersProvider, amplitudeEventLoggerProvider,
        prineVikRepositoryProvider, locationRepositoryProvider, rmnAnalyticsProvider,
        thirdPartyTrackingClientProvider, systemTimeProvider, distanceThresholdLimiterProvider,
        rateLimiterProvider);
  }
}
