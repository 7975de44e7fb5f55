/*
 * Builds the EventTracker by passing session state, the queue store, a fireable event factory, a
 * count provider, the batching transport, an Android Handler, an event serializer, a validation
 * queue and a logger to AnalyticsModule.createEventTracker. The factory holds one Provider per
 * input and resolves them only when get is called. It then delegates to the static
 * provideInstance, which throws if the module returns null.
 */
package app.analytics;

import android.os.Handler;

import analytics.BatchingEventTransport;
import analytics.CountProvider;
import analytics.EventSerializer;
import analytics.EventTracker;
import analytics.EventValidationQueue;
import analytics.FireableEventFactory;
import analytics.Logger;
import analytics.QueueStore;
import analytics.SessionState;

import dagger.Lazy;

public final class EventManagerFactory implements dagger.internal.Factory<EventTracker> {

  private final AnalyticsModule module;

  private final javax.inject.Provider<SessionState> sessionStateProvider;

  private final javax.inject.Provider<QueueStore> queueStoreProvider;

  private final javax.inject.Provider<FireableEventFactory> fireableEventFactoryProvider;

  private final javax.inject.Provider<CountProvider> countProviderProvider;

  private final javax.inject.Provider<BatchingEventTransport> batchingEventTransportProvider;

  private final javax.inject.Provider<Handler> handlerProvider;

  private final javax.inject.Provider<EventSerializer> eventSerializerProvider;

  private final javax.inject.Provider<EventValidationQueue> eventValidationQueueProvider;

  private final javax.inject.Provider<Logger> loggerProvider;

  /**
   * Only stores the providers; no dependency is built until get runs.
   */
  public EventManagerFactory(
      AnalyticsModule module,
      javax.inject.Provider<SessionState> sessionStateProvider,
      javax.inject.Provider<QueueStore> queueStoreProvider,
      javax.inject.Provider<FireableEventFactory> fireableEventFactoryProvider,
      javax.inject.Provider<CountProvider> countProviderProvider,
      javax.inject.Provider<BatchingEventTransport> batchingEventTransportProvider,
      javax.inject.Provider<Handler> handlerProvider,
      javax.inject.Provider<EventSerializer> eventSerializerProvider,
      javax.inject.Provider<EventValidationQueue> eventValidationQueueProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    this.module = module;
    this.sessionStateProvider = sessionStateProvider;
    this.queueStoreProvider = queueStoreProvider;
    this.fireableEventFactoryProvider = fireableEventFactoryProvider;
    this.countProviderProvider = countProviderProvider;
    this.batchingEventTransportProvider = batchingEventTransportProvider;
    this.handlerProvider = handlerProvider;
    this.eventSerializerProvider = eventSerializerProvider;
    this.eventValidationQueueProvider = eventValidationQueueProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Static counterpart to the constructor, taking the same parameters in the same order.
   */
  public static EventManagerFactory create(
      AnalyticsModule module,
      javax.inject.Provider<SessionState> sessionStateProvider,
      javax.inject.Provider<QueueStore> queueStoreProvider,
      javax.inject.Provider<FireableEventFactory> fireableEventFactoryProvider,
      javax.inject.Provider<CountProvider> countProviderProvider,
      javax.inject.Provider<BatchingEventTransport> batchingEventTransportProvider,
      javax.inject.Provider<Handler> handlerProvider,
      javax.inject.Provider<EventSerializer> eventSerializerProvider,
      javax.inject.Provider<EventValidationQueue> eventValidationQueueProvider,
      javax.inject.Provider<Logger> loggerProvider) {
    return new EventManagerFactory(module, sessionStateProvider, queueStoreProvider, fireableEventFactoryProvider, countProviderProvider, batchingEventTransportProvider, handlerProvider, eventSerializerProvider, eventValidationQueueProvider, loggerProvider);
  }

  /**
   * Takes the validation queue as a Lazy rather than a value, so the queue is built only when
   * something calls get on it. Later gets on that same Lazy return the queue built by the first
   * one.
   */
  public static EventTracker provideInstance(
      AnalyticsModule module,
      SessionState sessionState,
      QueueStore queueStore,
      FireableEventFactory fireableEventFactory,
      CountProvider countProvider,
      BatchingEventTransport batchingEventTransport,
      Handler handler,
      EventSerializer eventSerializer,
      Lazy<EventValidationQueue> eventValidationQueue,
      Logger logger) {
    // checkNotNullFromProvides throws NullPointerException if createEventTracker returns null, so
    // a missing tracker surfaces when the tracker is built rather than at its first use.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createEventTracker(sessionState, queueStore, fireableEventFactory, countProvider, batchingEventTransport, handler, eventSerializer, eventValidationQueue, logger));
  }

  @Override
  public EventTracker get() {
    // Every dependency except the validation queue is resolved here. The queue is handed over
    // through dagger.internal.DoubleCheck.lazy, with a new wrapper on each call.
    return provideInstance(module, sessionStateProvider.get(), queueStoreProvider.get(), fireableEventFactoryProvider.get(), countProviderProvider.get(), batchingEventTransportProvider.get(), handlerProvider.get(), eventSerializerProvider.get(), dagger.internal.DoubleCheck.lazy(eventValidationQueueProvider), loggerProvider.get());
  }
}
