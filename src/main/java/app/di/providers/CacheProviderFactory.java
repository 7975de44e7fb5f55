/*
 * Dagger factory for PurchasePathFetcher. On each get() it pulls a ClickApi from the stored
 * provider and hands it to newInstance, which constructs a new fetcher, so this factory keeps no
 * instance.
 */
package app.di.providers;

import app.viewmodel.ClickApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheProviderFactory implements Factory<PurchasePathFetcher> {
  private final Provider<ClickApi> clickApiProvider;

  public CacheProviderFactory(Provider<ClickApi> clickApiProvider) {
    this.clickApiProvider = clickApiProvider;
  }

  public static CacheProviderFactory create(Provider<ClickApi> clickApiProvider) {
    return new CacheProviderFactory(clickApiProvider);
  }

  public static PurchasePathFetcher newInstance(ClickApi clickApi) {
    return new PurchasePathFetcher(clickApi);
  }

  @Override
  public PurchasePathFetcher get() {
    return newInstance(clickApiProvider.get());
  }
}
