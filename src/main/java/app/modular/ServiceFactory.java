package app.modular;

import app.core.CoroutineDispatchers;
import app.weltelix.SearchLoader;
import analytics.PageInfoProvider;
import app.tracking.ThirdPartyTrackingClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Every get() builds a new ModularPageViewModel, and nothing is cached here.
 */
public final class ServiceFactory implements Factory<ModularPageViewModel> {
  private final Provider<CoroutineDispatchers> configProvider;

  private final Provider<SearchLoader> clientProvider;

  private final Provider<PageInfoProvider> storeProvider;

  private final Provider<ThirdPartyTrackingClient> resolverProvider;

  /**
   * Parameter names don't match what they supply. configProvider yields the dispatchers,
   * clientProvider the SearchLoader, storeProvider the PageInfoProvider, and resolverProvider the
   * tracking client.
   */
  public ServiceFactory(Provider<CoroutineDispatchers> configProvider,
      Provider<SearchLoader> clientProvider, Provider<PageInfoProvider> storeProvider,
      Provider<ThirdPartyTrackingClient> resolverProvider) {
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.resolverProvider = resolverProvider;
  }

  @Override
  public ModularPageViewModel get() {
    // Argument order must match ModularPageViewModel's constructor: dispatchers, loader, page
    // info, tracking client.
    return newInstance(configProvider.get(), clientProvider.get(), storeProvider.get(), resolverProvider.get());
  }

  public static ServiceFactory create(Provider<CoroutineDispatchers> configProvider,
      Provider<SearchLoader> clientProvider, Provider<PageInfoProvider> storeProvider,
      Provider<ThirdPartyTrackingClient> resolverProvider) {
    return new ServiceFactory(configProvider, clientProvider, storeProvider, resolverProvider);
  }

  /**
   * Takes ready instances, for callers that have already resolved the dependencies.
   */
  public static ModularPageViewModel newInstance(CoroutineDispatchers config, SearchLoader client,
      PageInfoProvider store, ThirdPartyTrackingClient resolver) {
    return new ModularPageViewModel(config, client, store, resolver);
  }
}
