package apptentive;

import android.content.Context;
import app.advertising.AdvertisingIdTracker;
import app.di.clients.ApptentiveTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.UserController;

public final class ApptentiveTrackerFactory implements Factory<ApptentiveTracker> {
  private final Provider<Context> contextProvider;

  private final Provider<UserController> userControllerProvider;

  private final Provider<AdvertisingIdTracker> trackerProvider;

  public ApptentiveTrackerFactory(Provider<Context> contextProvider, Provider<UserController> userControllerProvider, Provider<AdvertisingIdTracker> trackerProvider) {
    this.contextProvider = contextProvider;
    this.userControllerProvider = userControllerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ApptentiveTracker get() {
    return provide(contextProvider.get(), userControllerProvider.get(), trackerProvider.get());
  }

  public static ApptentiveTrackerFactory create(Provider<Context> contextProvider, Provider<UserController> userControllerProvider, Provider<AdvertisingIdTracker> trackerProvider) {
    return new ApptentiveTrackerFactory(contextProvider, userControllerProvider, trackerProvider);
  }

  public static ApptentiveTracker provide(Context context, UserController userController, AdvertisingIdTracker tracker) {
    return new ApptentiveTracker(context, userController, tracker);
  }
}
