package app.di.providers;

import app.viewmodel.ClickApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PurchasePathFetcher from the ClickApi provider. Nothing is cached here, so each get()
 * returns a new instance.
 */
public final class CacheProviderFactory implements Factory<PurchasePathFetcher> {
  private final Provider<ClickApi> cacheProvider;

  public CacheProviderFactory(Provider<ClickApi> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  public static CacheProviderFactory create(Provider<ClickApi> cacheProvider) {
    return new CacheProviderFactory(cacheProvider);
  }

  public static PurchasePathFetcher newInstance(ClickApi cacheApi) {
    return new PurchasePathFetcher(cacheApi);
  }

  @Override
  public PurchasePathFetcher get() {
    return newInstance(cacheProvider.get());
  }
}
