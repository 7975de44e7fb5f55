/*
 * Dagger factory that assembles a DefaultOutclickRedeemer from a UrlLauncher, OutclickUtils, a
 * PurchasePathFetcher and a tracker. get() resolves three of the providers at once but wraps the
 * fetcher provider with DoubleCheck.lazy. The fetcher is therefore created only when the redeemer
 * first asks its Lazy for it, and later asks return that same instance. Each get() builds a new
 * redeemer with its own Lazy.
 */
package app.di.providers;

import app.storage.OutclickUtils;
import app.storage.UrlLauncher;

import app.di.clients.ApptentiveTracker;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionProviderFactory implements Factory<DefaultOutclickRedeemer> {
  private final Provider<UrlLauncher> urlLauncherProvider;

  private final Provider<OutclickUtils> outclickUtilsProvider;

  private final Provider<PurchasePathFetcher> purchasePathFetcherProvider;

  private final Provider<ApptentiveTracker> apptentiveTrackerProvider;

  public SessionProviderFactory(
      Provider<UrlLauncher> urlLauncherProvider,
      Provider<OutclickUtils> outclickUtilsProvider,
      Provider<PurchasePathFetcher> purchasePathFetcherProvider,
      Provider<ApptentiveTracker> apptentiveTrackerProvider) {
    this.urlLauncherProvider = urlLauncherProvider;
    this.outclickUtilsProvider = outclickUtilsProvider;
    this.purchasePathFetcherProvider = purchasePathFetcherProvider;
    this.apptentiveTrackerProvider = apptentiveTrackerProvider;
  }

  public static SessionProviderFactory create(
      Provider<UrlLauncher> urlLauncherProvider,
      Provider<OutclickUtils> outclickUtilsProvider,
      Provider<PurchasePathFetcher> purchasePathFetcherProvider,
      Provider<ApptentiveTracker> apptentiveTrackerProvider) {
    return new SessionProviderFactory(urlLauncherProvider, outclickUtilsProvider, purchasePathFetcherProvider,
        apptentiveTrackerProvider);
  }

  public static DefaultOutclickRedeemer newInstance(UrlLauncher urlLauncher,
      OutclickUtils outclickUtils,
      Lazy<PurchasePathFetcher> purchasePathFetcher, ApptentiveTracker apptentiveTracker) {
    return new DefaultOutclickRedeemer(urlLauncher, outclickUtils, purchasePathFetcher, apptentiveTracker);
  }

  @Override
  public DefaultOutclickRedeemer get() {
    // newInstance takes a Lazy rather than a fetcher. Calling get() on purchasePathFetcherProvider
    // here instead of wrapping it would build a fetcher for every redeemer, even one that never
    // uses it.
    return newInstance(urlLauncherProvider.get(), outclickUtilsProvider.get(), DoubleCheck.lazy(purchasePathFetcherProvider), apptentiveTrackerProvider.get());
  }
}
