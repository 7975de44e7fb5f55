package app.di.clients;

import android.content.Context;

import app.advertising.AdvertisingIdTracker;

import user.UserController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an ApptentiveTracker from a Context, a UserController and an AdvertisingIdTracker. No
 * instance is kept, so each get() makes a new tracker.
 */
public final class ContextClientFactory implements Factory<ApptentiveTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<UserController> prefsProvider;

  private final Provider<AdvertisingIdTracker> clientProvider;

  public ContextClientFactory(Provider<Context> contextProvider,
      Provider<UserController> prefsProvider,
      Provider<AdvertisingIdTracker> clientProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.clientProvider = clientProvider;
  }

  public static ContextClientFactory create(Provider<Context> contextProvider,
      Provider<UserController> prefsProvider,
      Provider<AdvertisingIdTracker> clientProvider) {
    return new ContextClientFactory(contextProvider, prefsProvider, clientProvider);
  }

  public static ApptentiveTracker newInstance(Context context, UserController controller,
                                              AdvertisingIdTracker client) {
    return new ApptentiveTracker(context, controller, client);
  }

  @Override
  public ApptentiveTracker get() {
    // Any scoping or sharing of these dependencies comes from the providers, not from this
    // factory.
    return newInstance(contextProvider.get(), prefsProvider.get(), clientProvider.get());
  }
}
