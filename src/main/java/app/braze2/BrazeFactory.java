package app.braze2;

import android.content.Context;

import com.braze.Braze;

import app.braze.DeepLinkActionHandler;
import app.environment.EnvironmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import push.PushNotificationFactory;

/**
 * Dagger factory whose Braze instance is built by BrazeProvider.createBraze from context,
 * environment, push factory and deep-link handler.
 */
public final class BrazeFactory implements Factory<Braze> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentManager> configProvider;

  private final Provider<PushNotificationFactory> idProvider;

  private final Provider<DeepLinkActionHandler> sessionProvider;

  public BrazeFactory(Provider<Context> contextProvider,
      Provider<EnvironmentManager> configProvider, Provider<PushNotificationFactory> idProvider,
      Provider<DeepLinkActionHandler> sessionProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.idProvider = idProvider;
    this.sessionProvider = sessionProvider;
  }

  public static BrazeFactory create(Provider<Context> contextProvider,
      Provider<EnvironmentManager> configProvider, Provider<PushNotificationFactory> idProvider,
      Provider<DeepLinkActionHandler> sessionProvider) {
    return new BrazeFactory(contextProvider, configProvider, idProvider, sessionProvider);
  }

  @Override
  public Braze get() {
    return newInstance(contextProvider.get(), configProvider.get(), idProvider.get(), sessionProvider.get());
  }

  public static Braze newInstance(Context context, EnvironmentManager environmentManager, PushNotificationFactory pushNotificationFactory, DeepLinkActionHandler deepLinkActionHandler) {
    // checkNotNullFromProvides throws NullPointerException when createBraze returns null, so get()
    // never yields null.
    return Preconditions.checkNotNullFromProvides(BrazeProvider.createBraze(context, environmentManager, pushNotificationFactory, deepLinkActionHandler));
  }
}
