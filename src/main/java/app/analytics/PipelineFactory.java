package app.analytics;

import analytics.ContextFactory;
import analytics.FireableEventFactory;
import analytics.LocationProvider;
import analytics.Logger;
import analytics2.EventHandler;
import app.analytics.event.TrackingEvent;

/**
 * Builds the FireableEventFactory through createFireableEventFactory. Every get() resolves all
 * four providers and calls the module again.
 */
public final class PipelineFactory implements di.Factory<FireableEventFactory> {

  private final AnalyticsModule module;

  private final inject.Provider<EventHandler<TrackingEvent>> eventHandlerProvider;

  private final inject.Provider<ContextFactory> contextFactoryProvider;

  private final inject.Provider<LocationProvider> locationProviderProvider;

  private final inject.Provider<Logger> loggerProvider;

  public PipelineFactory(
      AnalyticsModule module,
      inject.Provider<EventHandler<TrackingEvent>> eventHandlerProvider,
      inject.Provider<ContextFactory> contextFactoryProvider,
      inject.Provider<LocationProvider> locationProviderProvider,
      inject.Provider<Logger> loggerProvider) {
    this.module = module;
    this.eventHandlerProvider = eventHandlerProvider;
    this.contextFactoryProvider = contextFactoryProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  public static PipelineFactory create(
      AnalyticsModule module,
      inject.Provider<EventHandler<TrackingEvent>> eventHandlerProvider,
      inject.Provider<ContextFactory> contextFactoryProvider,
      inject.Provider<LocationProvider> locationProviderProvider,
      inject.Provider<Logger> loggerProvider) {
    return new PipelineFactory(module, eventHandlerProvider, contextFactoryProvider, locationProviderProvider, loggerProvider);
  }

  /**
   * Static, so it can be called with plain instances instead of providers. The result passes
   * through di.Factories.requireProvided before it is returned.
   */
  public static FireableEventFactory provideInstance(
      AnalyticsModule module,
      EventHandler<TrackingEvent> eventHandler,
      ContextFactory contextFactory,
      LocationProvider locationProvider,
      Logger logger) {
    return di.Factories.requireProvided(module.createFireableEventFactory(eventHandler, contextFactory, locationProvider, logger));
  }

  @Override
  public FireableEventFactory get() {
    return provideInstance(module, eventHandlerProvider.get(), contextFactoryProvider.get(), locationProviderProvider.get(), loggerProvider.get());
  }
}
