/*
 * Dagger factory that builds an ActivityLifecycleTracker from an ApptentiveTracker and a
 * PageInfoProvider. It hands both over as Lazy, so neither has to exist when the tracker is made.
 * Every get() creates a new tracker.
 */
package app;

import analytics.PageInfoProvider;
import app.di.clients.ApptentiveTracker;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPrefsHolderFactory implements Factory<ActivityLifecycleTracker> {
  private final Provider<ApptentiveTracker> apptentiveTrackerProvider;

  private final Provider<PageInfoProvider> pageInfoProvider;

  public SharedPrefsHolderFactory(Provider<ApptentiveTracker> apptentiveTrackerProvider, Provider<PageInfoProvider> pageInfoProvider) {
    this.apptentiveTrackerProvider = apptentiveTrackerProvider;
    this.pageInfoProvider = pageInfoProvider;
  }

  @Override
  public ActivityLifecycleTracker get() {
    // DoubleCheck.lazy wraps each provider, so its value is fetched on the first get() and then
    // reused by that Lazy. New wrappers are made on every call.
    return provide(DoubleCheck.lazy(apptentiveTrackerProvider), DoubleCheck.lazy(pageInfoProvider));
  }

  public static SharedPrefsHolderFactory create(Provider<ApptentiveTracker> apptentiveTrackerProvider, Provider<PageInfoProvider> pageInfoProvider) {
    return new SharedPrefsHolderFactory(apptentiveTrackerProvider, pageInfoProvider);
  }

  public static ActivityLifecycleTracker provide(Lazy<ApptentiveTracker> apptentiveTracker, Lazy<PageInfoProvider> pageInfo) {
    return new ActivityLifecycleTracker(apptentiveTracker, pageInfo);
  }
}
