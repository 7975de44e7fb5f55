package app.modular;

import app.core.CoroutineDispatchers;
import app.weltelix.SearchLoader;
import analytics.PageInfoProvider;
import app.tracking.ThirdPartyTrackingClient;
import gi.d_2;
import oi.a_2;

/**
 * Every get() builds a new ModularPageViewModel, and nothing is cached here.
 */
public final class ServiceFactory implements d_2<ModularPageViewModel> {
  private final a_2<CoroutineDispatchers> configProvider;

  private final a_2<SearchLoader> clientProvider;

  private final a_2<PageInfoProvider> storeProvider;

  private final a_2<ThirdPartyTrackingClient> resolverProvider;

  /**
   * Parameter names don't match what they supply. configProvider yields the dispatchers,
   * clientProvider the SearchLoader, storeProvider the PageInfoProvider, and resolverProvider the
   * tracking client.
   */
  public ServiceFactory(a_2<CoroutineDispatchers> configProvider,
      a_2<SearchLoader> clientProvider, a_2<PageInfoProvider> storeProvider,
      a_2<ThirdPartyTrackingClient> resolverProvider) {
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

  public static ServiceFactory create(a_2<CoroutineDispatchers> configProvider,
      a_2<SearchLoader> clientProvider, a_2<PageInfoProvider> storeProvider,
      a_2<ThirdPartyTrackingClient> resolverProvider) {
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
