package pushtracking;

import analytics.PageInfoProvider;
import app.di.clients.ApptentiveTracker;
import app.push.PushTapTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PushReceiverStoreFactory implements Factory<PushTapTracker> {
  private final Provider<PageInfoProvider> pageInfoProvider;

  private final Provider<ApptentiveTracker> apptentiveTrackerProvider;

  public PushReceiverStoreFactory(Provider<PageInfoProvider> pageInfoProvider, Provider<ApptentiveTracker> apptentiveTrackerProvider) {
    this.pageInfoProvider = pageInfoProvider;
    this.apptentiveTrackerProvider = apptentiveTrackerProvider;
  }

  @Override
  public PushTapTracker get() {
    return provide(pageInfoProvider.get(), apptentiveTrackerProvider.get());
  }

  public static PushReceiverStoreFactory create(Provider<PageInfoProvider> pageInfoProvider, Provider<ApptentiveTracker> apptentiveTrackerProvider) {
    return new PushReceiverStoreFactory(pageInfoProvider, apptentiveTrackerProvider);
  }

  public static PushTapTracker provide(PageInfoProvider analytics, ApptentiveTracker apptentiveTracker) {
    return new PushTapTracker(analytics, apptentiveTracker);
  }
}
