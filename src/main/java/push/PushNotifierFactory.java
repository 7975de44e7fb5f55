package push;

import androidx.core.app.NotificationManagerCompat;
import com.fenrevio.core.preferences.PushPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushNotifierFactory implements Factory<PushNotifier> {
  private final Provider<NotificationChannels> channelsProvider;

  private final Provider<NotificationManagerCompat> notificationManagerProvider;

  private final Provider<PushPrefs> pushPrefsProvider;

  public PushNotifierFactory(Provider<NotificationChannels> channelsProvider, Provider<NotificationManagerCompat> notificationManagerProvider, Provider<PushPrefs> pushPrefsProvider) {
    this.channelsProvider = channelsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.pushPrefsProvider = pushPrefsProvider;
  }

  @Override
  public PushNotifier get() {
    return provide(channelsProvider.get(), notificationManagerProvider.get(), pushPrefsProvider.get());
  }

  public static PushNotifierFactory create(Provider<NotificationChannels> channelsProvider, Provider<NotificationManagerCompat> notificationManagerProvider, Provider<PushPrefs> pushPrefsProvider) {
    return new PushNotifierFactory(channelsProvider, notificationManagerProvider, pushPrefsProvider);
  }

  public static PushNotifier provide(NotificationChannels channels, NotificationManagerCompat notificationManager, PushPrefs pushPrefs) {
    return new PushNotifier(channels, notificationManager, pushPrefs);
  }
}
