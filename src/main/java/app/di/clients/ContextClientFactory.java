/*
 * Dagger factory that builds a tracker from a Context, a UserController and an
 * AdvertisingIdTracker. It keeps the three providers from construction, and each get() call pulls
 * one value from each provider and passes them to newInstance, so every call yields a new
 * instance. create only wraps the constructor, and newInstance can be called directly with ready
 * values.
 */
package app.di.clients;

import android.content.Context;

import app.advertising.AdvertisingIdTracker;

import user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextClientFactory implements Factory<ApptentiveTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AdvertisingIdTracker> advertisingIdTrackerProvider;

  public ContextClientFactory(Provider<Context> contextProvider,
      Provider<UserController> userControllerProvider,
      Provider<AdvertisingIdTracker> advertisingIdTrackerProvider) {
    this.contextProvider = contextProvider;
    this.userControllerProvider = userControllerProvider;
    this.advertisingIdTrackerProvider = advertisingIdTrackerProvider;
  }

  public static ContextClientFactory create(Provider<Context> contextProvider,
      Provider<UserController> userControllerProvider,
      Provider<AdvertisingIdTracker> advertisingIdTrackerProvider) {
    return new ContextClientFactory(contextProvider, userControllerProvider, advertisingIdTrackerProvider);
  }

  public static ApptentiveTracker newInstance(Context context, UserController controller,
                                              AdvertisingIdTracker advertisingIdTracker) {
    return new ApptentiveTracker(context, controller, advertisingIdTracker);
  }

  @Override
  public ApptentiveTracker get() {
    // Providers are read in constructor order: context, user controller, then advertising ID
    // tracker. An exception from any of them stops construction.
    return newInstance(contextProvider.get(), userControllerProvider.get(), advertisingIdTrackerProvider.get());
  }
}
