/*
 * Dagger factory for RemoteConfigProvider: get() resolves a FirebaseAnalytics from the held
 * provider and hands it to the static provide(), which calls the constructor.
 */
package remoteconfig;

import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteConfigProviderFactory implements Factory<RemoteConfigProvider> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public RemoteConfigProviderFactory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public RemoteConfigProvider get() {
    // Nothing is cached here, so every get() builds a new RemoteConfigProvider and asks the
    // analytics provider again.
    return provide(firebaseAnalyticsProvider.get());
  }

  public static RemoteConfigProviderFactory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new RemoteConfigProviderFactory(firebaseAnalyticsProvider);
  }

  public static RemoteConfigProvider provide(FirebaseAnalytics firebaseAnalytics) {
    return new RemoteConfigProvider(firebaseAnalytics);
  }
}
