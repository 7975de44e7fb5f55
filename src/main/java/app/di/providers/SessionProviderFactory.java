package app.di.providers;

import app.storage.OutclickUtils;
import app.storage.UrlLauncher;

import app.di.clients.ApptentiveTracker;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DefaultOutclickRedeemer. Every get() reads each provider again and returns a new
 * redeemer.
 */
public final class SessionProviderFactory implements Factory<DefaultOutclickRedeemer> {
  private final Provider<UrlLauncher> serviceProvider;

  private final Provider<OutclickUtils> repositoryProvider;

  private final Provider<PurchasePathFetcher> cacheProvider;

  private final Provider<ApptentiveTracker> settingsProvider;

  public SessionProviderFactory(
      Provider<UrlLauncher> serviceProvider,
      Provider<OutclickUtils> repositoryProvider,
      Provider<PurchasePathFetcher> cacheProvider,
      Provider<ApptentiveTracker> settingsProvider) {
    this.serviceProvider = serviceProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SessionProviderFactory create(
      Provider<UrlLauncher> serviceProvider,
      Provider<OutclickUtils> repositoryProvider,
      Provider<PurchasePathFetcher> cacheProvider,
      Provider<ApptentiveTracker> settingsProvider) {
    return new SessionProviderFactory(serviceProvider, repositoryProvider, cacheProvider,
        settingsProvider);
  }

  public static DefaultOutclickRedeemer newInstance(UrlLauncher serviceManager,
      OutclickUtils sessionRepository,
      Lazy<PurchasePathFetcher> experiment, ApptentiveTracker billingSettings) {
    return new DefaultOutclickRedeemer(serviceManager, sessionRepository, experiment, billingSettings);
  }

  @Override
  public DefaultOutclickRedeemer get() {
    // DoubleCheck.lazy waits to create the PurchasePathFetcher until the redeemer first calls
    // get() on the Lazy, then reuses it. Each redeemer gets its own Lazy.
    return newInstance(serviceProvider.get(), repositoryProvider.get(), DoubleCheck.lazy(cacheProvider), settingsProvider.get());
  }
}
