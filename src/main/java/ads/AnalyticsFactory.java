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
 * Dagger factory for DalsaVioViewModel. Wire by declared type, not field name:
 * settingsProvider supplies the LocationRepository, and analyticsProvider supplies the
 * AdPreviewFetcher.
 */
public final class AnalyticsFactory implements Factory<DalsaVioViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AdPreviewFetcher> analyticsProvider;

  private final Provider<LocationRepository> settingsProvider;

  private final Provider<PageInfoProvider> userProvider;

  private final Provider<ThirdPartyTrackingClient> networkProvider;

  private final Provider<AmplitudeEventLogger> consentProvider;

  public AnalyticsFactory(Provider<Application> applicationProvider,
      Provider<AdPreviewFetcher> analyticsProvider,
      Provider<LocationRepository> settingsProvider,
      Provider<PageInfoProvider> userProvider,
      Provider<ThirdPartyTrackingClient> networkProvider,
      Provider<AmplitudeEventLogger> consentProvider) {
    this.applicationProvider = applicationProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
    this.userProvider = userProvider;
    this.networkProvider = networkProvider;
    this.consentProvider = consentProvider;
  }

  /**
   * Takes the same six providers in the same order as the constructor.
   */
  public static AnalyticsFactory create(Provider<Application> applicationProvider,
                                        Provider<AdPreviewFetcher> analyticsProvider,
                                        Provider<LocationRepository> settingsProvider,
                                        Provider<PageInfoProvider> userProvider,
                                        Provider<ThirdPartyTrackingClient> networkProvider,
                                        Provider<AmplitudeEventLogger> consentProvider) {
    return new AnalyticsFactory(applicationProvider, analyticsProvider, settingsProvider, userProvider, networkProvider, consentProvider);
  }

  @Override
  public DalsaVioViewModel get() {
    // Resolves every provider on each call, so each get() builds a new view model.
    return newInstance(applicationProvider.get(), analyticsProvider.get(), settingsProvider.get(), userProvider.get(), networkProvider.get(), consentProvider.get());
  }

  public static DalsaVioViewModel newInstance(Application application, AdPreviewFetcher adPreviewFetcher, LocationRepository locationRepository, PageInfoProvider pageInfoProvider, ThirdPartyTrackingClient thirdPartyTrackingClient, AmplitudeEventLogger amplitudeEventLogger) {
    // Arguments are passed by position and must follow the DalsaVioViewModel constructor
    // order.
    return new DalsaVioViewModel(application, adPreviewFetcher, locationRepository, pageInfoProvider, thirdPartyTrackingClient, amplitudeEventLogger);
  }
}
