package push;

import amplitude.AmplitudeEventLogger;
import com.fenrevio.core.preferences.PushPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushNotificationFactoryBuilder implements Factory<PushNotificationFactory> {
  private final Provider<NotificationChannels> channelsProvider;

  private final Provider<PushPrefs> pushPrefsProvider;

  private final Provider<AmplitudeEventLogger> loggerProvider;

  public PushNotificationFactoryBuilder(Provider<NotificationChannels> channelsProvider, Provider<PushPrefs> pushPrefsProvider, Provider<AmplitudeEventLogger> loggerProvider) {
    this.channelsProvider = channelsProvider;
    this.pushPrefsProvider = pushPrefsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PushNotificationFactory get() {
    return provide(channelsProvider.get(), pushPrefsProvider.get(), loggerProvider.get());
  }

  public static PushNotificationFactoryBuilder create(Provider<NotificationChannels> channelsProvider, Provider<PushPrefs> pushPrefsProvider, Provider<AmplitudeEventLogger> loggerProvider) {
    return new PushNotificationFactoryBuilder(channelsProvider, pushPrefsProvider, loggerProvider);
  }

  public static PushNotificationFactory provide(NotificationChannels channels, PushPrefs pushPrefs, AmplitudeEventLogger logger) {
    return new PushNotificationFactory(channels, pushPrefs, logger);
  }
}
