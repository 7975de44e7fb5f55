/*
 * Builds a FireableEventFactory from a TrackingEvent handler, a ContextFactory, a LocationProvider
 * and a Logger through AnalyticsModule.createFireableEventFactory. get pulls each dependency from
 * its provider at call time and forwards them to the static provideInstance. A new factory is
 * therefore made on every call unless the caller caches this factory, as DaggerAppComponent does
 * with DoubleCheck.
 */
package app.analytics;

import analytics.ContextFactory;
import analytics.FireableEventFactory;
import analytics.LocationProvider;
import analytics.Logger;
import analytics2.EventHandler;
import app.analytics.event.TrackingEvent;

public final class PipelineFactory implements dagger.internal.Factory<FireableEventFactory> {

  private final AnalyticsModule module;

  private final javax.inject.Provider<EventHandler<TrackingEvent>> eventHandlerProvider;

  private final javax.inject.Provider<ContextFactory> contextFactoryProvider;

  private final javax.inject.Provider<LocationProvider> locationProviderProvider;

  private final javax.inject.Provider<Logger> loggerProvider;

  /**
   * Stores the module and the four providers without reading them, so no dependency is resolved
   * until get.
   */
  public PipelineFactory(
      AnalyticsModule module,
      javax.inject.Provider<EventHandler<TrackingEvent>> eventHandlerProvider,
      javax.inject.Provider<ContextFactory> contextFactoryProvider,
      javax.inject.Provider<LocationProvider> locationProviderProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    this.module = module;
    this.eventHandlerProvider = eventHandlerProvider;
    this.contextFactoryProvider = contextFactoryProvider;
    this.locationProviderProvider = locationProviderProvider;
    this.loggerProvider = loggerProvider;
  }

  public static PipelineFactory create(
      AnalyticsModule module,
      javax.inject.Provider<EventHandler<TrackingEvent>> eventHandlerProvider,
      javax.inject.Provider<ContextFactory> contextFactoryProvider,
      javax.inject.Provider<LocationProvider> locationProviderProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    return new PipelineFactory(module, eventHandlerProvider, contextFactoryProvider, locationProviderProvider, loggerProvider);
  }

  public static FireableEventFactory provideInstance(
      AnalyticsModule module,
      EventHandler<TrackingEvent> eventHandler,
      ContextFactory contextFactory,
      LocationProvider locationProvider,
      Logger logger) {
    // A null return from the module throws NullPointerException here, so get never hands back
    // null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createFireableEventFactory(eventHandler, contextFactory, locationProvider, logger));
  }

  @Override
  public FireableEventFactory get() {
    // Providers are read in parameter order; when they are InstanceFactory providers, each returns
    // the same supplied object every time.
    return provideInstance(module, eventHandlerProvider.get(), contextFactoryProvider.get(), locationProviderProvider.get(), loggerProvider.get());
  }
}
