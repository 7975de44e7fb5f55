package app.di.providers;

import app.viewmodel.ClickApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PurchasePathFetcher over the click API. Every get() returns a new fetcher.
 */
public final class PurchasePathFetcherFactory implements Factory<PurchasePathFetcher> {
  private final Provider<ClickApi> clickApiProvider;

  public PurchasePathFetcherFactory(Provider<ClickApi> clickApiProvider) {
    this.clickApiProvider = clickApiProvider;
  }

  public static PurchasePathFetcherFactory create(Provider<ClickApi> clickApiProvider) {
    return new PurchasePathFetcherFactory(clickApiProvider);
  }

  public static PurchasePathFetcher newInstance(ClickApi clickApi) {
    return new PurchasePathFetcher(clickApi);
  }

  @Override
  public PurchasePathFetcher get() {
    return newInstance(clickApiProvider.get());
  }
}
