/*
 * Builds a DalsaVioViewModel for Dagger from six dependencies. The constructor and the static
 * create method only store the six providers, and no dependency is resolved until get() is called.
 * Each get() call asks every provider for a value and passes the six results to newInstance.
 * newInstance calls the view model constructor, so each get() call returns a new view model. The
 * factory keeps no state beyond the providers.
 */
package ads;

import android.app.Application;

import analytics.PageInfoProvider;

import app.dalsavio.AdPreviewFetcher;
import amplitude.AmplitudeEventLogger;
import app.location.LocationRepository;
import app.tracking.ThirdPartyTrackingClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DalsaVioViewModel.
 */
public final class AnalyticsFactory implements Factory<DalsaVioViewModel> {
  /**
   * Providers are held instead of values, so each dependency is fetched only when get() runs. A
   * provider that hands out new objects can give each view model a different instance.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AdPreviewFetcher> adPreviewFetcherProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<PageInfoProvider> pageInfoProvider;

  private final Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider;

  private final Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider;

  public AnalyticsFactory(Provider<Application> applicationProvider,
      Provider<AdPreviewFetcher> adPreviewFetcherProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<PageInfoProvider> pageInfoProvider,
      Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider,
      Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
    this.applicationProvider = applicationProvider;
    this.adPreviewFetcherProvider = adPreviewFetcherProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.pageInfoProvider = pageInfoProvider;
    this.thirdPartyTrackingClientProvider = thirdPartyTrackingClientProvider;
    this.amplitudeEventLoggerProvider = amplitudeEventLoggerProvider;
  }

  /**
   * Static entry point equal to calling the constructor. It does no null checks on the providers.
   */
  public static AnalyticsFactory create(Provider<Application> applicationProvider,
                                        Provider<AdPreviewFetcher> adPreviewFetcherProvider,
                                        Provider<LocationRepository> locationRepositoryProvider,
                                        Provider<PageInfoProvider> pageInfoProvider,
                                        Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider,
                                        Provider<AmplitudeEventLogger> amplitudeEventLoggerProvider) {
    return new AnalyticsFactory(applicationProvider, adPreviewFetcherProvider, locationRepositoryProvider, pageInfoProvider, thirdPartyTrackingClientProvider, amplitudeEventLoggerProvider);
  }

  @Override
  public DalsaVioViewModel get() {
    // Providers are queried in the order of newInstance's parameters. If one of them throws,
    // construction stops before any view model exists.
    return newInstance(applicationProvider.get(), adPreviewFetcherProvider.get(), locationRepositoryProvider.get(), pageInfoProvider.get(), thirdPartyTrackingClientProvider.get(), amplitudeEventLoggerProvider.get());
  }

  public static DalsaVioViewModel newInstance(Application application, AdPreviewFetcher adPreviewFetcher, LocationRepository locationRepository, PageInfoProvider pageInfoProvider, ThirdPartyTrackingClient thirdPartyTrackingClient, AmplitudeEventLogger amplitudeEventLogger) {
    // Arguments are passed by position and must follow the DalsaVioViewModel constructor
    // order.
    return new DalsaVioViewModel(application, adPreviewFetcher, locationRepository, pageInfoProvider, thirdPartyTrackingClient, amplitudeEventLogger);
  }
}
