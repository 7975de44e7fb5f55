/*
 * Dagger factory that builds ModularPageViewModel from four providers: dispatchers, search loader,
 * page info and third-party tracking client. get() asks every provider for an instance at call
 * time and passes them in constructor order to newInstance, which calls the constructor directly;
 * create() only wraps the providers. Each get() call returns a new view model.
 */
package app.modular;

import app.core.CoroutineDispatchers;
import app.weltelix.SearchLoader;
import analytics.PageInfoProvider;
import app.tracking.ThirdPartyTrackingClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<ModularPageViewModel> {
  private final Provider<CoroutineDispatchers> dispatchersProvider;

  private final Provider<SearchLoader> searchLoaderProvider;

  private final Provider<PageInfoProvider> pageInfoProvider;

  private final Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider;

  public ServiceFactory(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<SearchLoader> searchLoaderProvider, Provider<PageInfoProvider> pageInfoProvider,
      Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.searchLoaderProvider = searchLoaderProvider;
    this.pageInfoProvider = pageInfoProvider;
    this.thirdPartyTrackingClientProvider = thirdPartyTrackingClientProvider;
  }

  @Override
  public ModularPageViewModel get() {
    // Providers are read on every get(), not in the constructor, so dependencies resolve lazily
    // per call.
    return newInstance(dispatchersProvider.get(), searchLoaderProvider.get(), pageInfoProvider.get(), thirdPartyTrackingClientProvider.get());
  }

  public static ServiceFactory create(Provider<CoroutineDispatchers> dispatchersProvider,
      Provider<SearchLoader> searchLoaderProvider, Provider<PageInfoProvider> pageInfoProvider,
      Provider<ThirdPartyTrackingClient> thirdPartyTrackingClientProvider) {
    return new ServiceFactory(dispatchersProvider, searchLoaderProvider, pageInfoProvider, thirdPartyTrackingClientProvider);
  }

  /**
   * Static so callers holding concrete dependencies can build the view model without providers.
   */
  public static ModularPageViewModel newInstance(CoroutineDispatchers dispatchers, SearchLoader searchLoader,
      PageInfoProvider pageInfoProvider, ThirdPartyTrackingClient thirdPartyTrackingClient) {
    return new ModularPageViewModel(dispatchers, searchLoader, pageInfoProvider, thirdPartyTrackingClient);
  }
}
