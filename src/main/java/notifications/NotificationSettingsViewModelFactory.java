package notifications;

import analytics.PageInfoProvider;
import app.braze.BrazeController;
import app.notifications.NotificationSettingsViewModel;
import com.fenrevio.core.preferences.PushPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;
import push.PushNotifier;

public final class NotificationSettingsViewModelFactory implements Factory<NotificationSettingsViewModel> {
  private final Provider<PushNotifier> pushNotifierProvider;

  private final Provider<PushPrefs> pushPrefsProvider;

  private final Provider<BrazeController> brazeControllerProvider;

  private final Provider<PageInfoProvider> rmnAnalyticsProvider;

  public NotificationSettingsViewModelFactory(Provider<PushNotifier> pushNotifierProvider,
      Provider<PushPrefs> pushPrefsProvider, Provider<BrazeController> brazeControllerProvider,
      Provider<PageInfoProvider> rmnAnalyticsProvider) {
    this.pushNotifierProvider = pushNotifierProvider;
    this.pushPrefsProvider = pushPrefsProvider;
    this.brazeControllerProvider = brazeControllerProvider;
    this.rmnAnalyticsProvider = rmnAnalyticsProvider;
  }

  @Override
  public NotificationSettingsViewModel get() {
    return newInstance(pushNotifierProvider.get(), pushPrefsProvider.get(), brazeControllerProvider.get(), rmnAnalyticsProvider.get());
  }

  public static NotificationSettingsViewModelFactory create(Provider<PushNotifier> pushNotifierProvider,
      Provider<PushPrefs> pushPrefsProvider, Provider<BrazeController> brazeControllerProvider,
      Provider<PageInfoProvider> rmnAnalyticsProvider) {
    return new NotificationSettingsViewModelFactory(pushNotifierProvider, pushPrefsProvider, brazeControllerProvider, rmnAnalyticsProvider);
  }

  public static NotificationSettingsViewModel newInstance(PushNotifier notifications,
      PushPrefs pushPrefs, BrazeController brazeController, PageInfoProvider rmnAnalytics) {
    return new NotificationSettingsViewModel(notifications, pushPrefs, brazeController, rmnAnalytics);
  }
}
