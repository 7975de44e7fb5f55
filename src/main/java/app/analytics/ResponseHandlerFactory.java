/*
 * Turns the EventTracker into the PageInfoProvider the component exposes by passing it to
 * AnalyticsModule.asTracker. get resolves the tracker provider first, so asking for a
 * PageInfoProvider triggers building the tracker and its dependency chain. A null from asTracker
 * throws instead of being returned.
 */
package app.analytics;

import analytics.EventTracker;
import analytics.PageInfoProvider;

public final class ResponseHandlerFactory implements dagger.internal.Factory<PageInfoProvider> {

  private final AnalyticsModule module;

  private final javax.inject.Provider<EventTracker> eventTrackerProvider;

  public ResponseHandlerFactory(
      AnalyticsModule module,
      javax.inject.Provider<EventTracker> eventTrackerProvider) {
    this.module = module;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  public static ResponseHandlerFactory create(
      AnalyticsModule module,
      javax.inject.Provider<EventTracker> eventTrackerProvider) {
    return new ResponseHandlerFactory(module, eventTrackerProvider);
  }

  public static PageInfoProvider provideInstance(
      AnalyticsModule module,
      EventTracker eventTracker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.asTracker(eventTracker));
  }

  @Override
  public PageInfoProvider get() {
    return provideInstance(module, eventTrackerProvider.get());
  }
}
