package push;

import android.content.Context;
import com.fenrevio.core.preferences.PushPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationChannelsFactory implements Factory<NotificationChannels> {
  private final Provider<Context> contextProvider;

  private final Provider<PushPrefs> pushPrefsProvider;

  public NotificationChannelsFactory(Provider<Context> contextProvider, Provider<PushPrefs> pushPrefsProvider) {
    this.contextProvider = contextProvider;
    this.pushPrefsProvider = pushPrefsProvider;
  }

  @Override
  public NotificationChannels get() {
    return provide(contextProvider.get(), pushPrefsProvider.get());
  }

  public static NotificationChannelsFactory create(Provider<Context> contextProvider, Provider<PushPrefs> pushPrefsProvider) {
    return new NotificationChannelsFactory(contextProvider, pushPrefsProvider);
  }

  public static NotificationChannels provide(Context context, PushPrefs pushPrefs) {
    return new NotificationChannels(context, pushPrefs);
  }
}
