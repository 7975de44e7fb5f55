/*
 * Builds an AdvertisingIdTracker from three providers held since construction; each get call reads
 * all three and makes a new tracker.
 */
package app.advertising;

import android.app.Application;
import com.fenrevio.core.preferences.GlobalPrefs;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdvertisingIdTrackerFactory implements Factory<AdvertisingIdTracker> {
  private final Provider<Application> applicationProvider;

  private final Provider<GlobalPrefs> globalPrefsProvider;

  private final Provider<AdvertisingIdTask> taskProvider;

  public AdvertisingIdTrackerFactory(Provider<Application> applicationProvider,
      Provider<GlobalPrefs> globalPrefsProvider, Provider<AdvertisingIdTask> taskProvider) {
    this.applicationProvider = applicationProvider;
    this.globalPrefsProvider = globalPrefsProvider;
    this.taskProvider = taskProvider;
  }

  @Override
  public AdvertisingIdTracker get() {
    // Each call yields a separate tracker with its own random session id and its own daemon thread
    // that writes the fetched advertising id into GlobalPrefs.
    return new AdvertisingIdTracker(applicationProvider.get(), globalPrefsProvider.get(), taskProvider.get());
  }

  public static AdvertisingIdTrackerFactory create(Provider<Application> applicationProvider,
      Provider<GlobalPrefs> globalPrefsProvider, Provider<AdvertisingIdTask> taskProvider) {
    return new AdvertisingIdTrackerFactory(applicationProvider, globalPrefsProvider, taskProvider);
  }
}
