/*
 * Supplies a Braze instance to Dagger by delegating to BrazeProvider.createBraze. It passes
 * createBraze a context, an environment manager, a push notification factory and a deep link
 * handler. The providers are stored at construction and resolved only in get(), which hands their
 * values to newInstance. newInstance checks the result with
 * Preconditions.checkNotNullFromProvides, so a null from createBraze fails at once instead of
 * being injected.
 */
package app.braze2;

import android.content.Context;

import com.braze.Braze;

import app.braze.DeepLinkActionHandler;
import app.environment.EnvironmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import push.PushNotificationFactory;

public final class BrazeFactory implements Factory<Braze> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<PushNotificationFactory> pushNotificationFactoryProvider;

  private final Provider<DeepLinkActionHandler> deepLinkActionHandlerProvider;

  public BrazeFactory(Provider<Context> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<PushNotificationFactory> pushNotificationFactoryProvider,
      Provider<DeepLinkActionHandler> deepLinkActionHandlerProvider) {
    this.contextProvider = contextProvider;
    this.environmentManagerProvider = environmentManagerProvider;
    this.pushNotificationFactoryProvider = pushNotificationFactoryProvider;
    this.deepLinkActionHandlerProvider = deepLinkActionHandlerProvider;
  }

  public static BrazeFactory create(Provider<Context> contextProvider,
      Provider<EnvironmentManager> environmentManagerProvider, Provider<PushNotificationFactory> pushNotificationFactoryProvider,
      Provider<DeepLinkActionHandler> deepLinkActionHandlerProvider) {
    return new BrazeFactory(contextProvider, environmentManagerProvider, pushNotificationFactoryProvider, deepLinkActionHandlerProvider);
  }

  @Override
  public Braze get() {
    // All four providers are resolved on every call, in the order that newInstance expects its
    // parameters.
    return newInstance(contextProvider.get(), environmentManagerProvider.get(), pushNotificationFactoryProvider.get(), deepLinkActionHandlerProvider.get());
  }

  public static Braze newInstance(Context context, EnvironmentManager environmentManager, PushNotificationFactory pushNotificationFactory, DeepLinkActionHandler deepLinkActionHandler) {
    // checkNotNullFromProvides throws NullPointerException when the provider method returns null,
    // so a consumer never receives a null Braze.
    return Preconditions.checkNotNullFromProvides(BrazeProvider.createBraze(context, environmentManager, pushNotificationFactory, deepLinkActionHandler));
  }
}
