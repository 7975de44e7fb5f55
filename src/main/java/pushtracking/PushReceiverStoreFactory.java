package pushtracking;

import analytics.PageInfoProvider;
import app.di.clients.ApptentiveTracker;
import app.push.PushTapTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushReceiverStoreFactory implements Factory<PushTapTracker> {
  private final Provider<PageInfoProvider> analyticsProvider;

  private final Provider<ApptentiveTracker> apptentiveTrackerProvider;

  public PushReceiverStoreFactory(Provider<PageInfoProvider> analyticsProvider, Provider<ApptentiveTracker> apptentiveTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.apptentiveTrackerProvider = apptentiveTrackerProvider;
  }

  @Override
  public PushTapTracker get() {
    return provide(analyticsProvider.get(), apptentiveTrackerProvider.get());
  }

  public static PushReceiverStoreFactory create(Provider<PageInfoProvider> analyticsProvider, Provider<ApptentiveTracker> apptentiveTrackerProvider) {
    return new PushReceiverStoreFactory(analyticsProvider, apptentiveTrackerProvider);
  }

  public static PushTapTracker provide(PageInfoProvider analytics, ApptentiveTracker apptentiveTracker) {
    return new PushTapTracker(analytics, apptentiveTracker);
  }
}
