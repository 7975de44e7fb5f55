/*
 * Assembles the analytics object graph from ten caller-supplied objects plus an AnalyticsModule,
 * and exposes two entry points: a PageInfoProvider and a MetricsBatchUploader. The Builder
 * collects the inputs and refuses to build while any of them is missing. It then calls the
 * constructor, which keeps five inputs in fields and calls initialize to create one Provider per
 * dependency. initialize wraps each supplied object in a constant provider and chains
 * module-backed factories, each receiving the providers it reads. The order of those assignments
 * matters because a factory captures the current value of a provider field when it is created.
 * getTracker reads through this chain, while getTransport calls ClientFactory directly.
 */
package app.analytics;

import android.content.Context;
import android.os.Handler;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.BatchingEventTransport;
import analytics.ContextFactory;
import analytics.CountProvider;
import analytics.EventSerializer;
import analytics.EventSerializerFactory;
import analytics.EventTracker;
import analytics.EventValidationQueue;
import analytics.FireableEventFactory;
import analytics.JsonEventTransport;
import analytics.LocationProvider;
import analytics.Logger;
import analytics.MetricsBatchUploader;
import analytics.PageInfoProvider;
import analytics.QueueElement;
import analytics.QueueStore;
import analytics.SessionState;

import analytics2.EventHandler;

import app.analytics.event.TrackingEvent;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AnalyticsComponent {

  /**
   * This field and the four below it let getTransport call ClientFactory.provideInstance with
   * plain values rather than going through providers.
   */
  private final AnalyticsModule module;

  private final SessionState sessionState;

  private final OkHttpClient httpClient;

  private final Logger logger;

  private final FirebaseAnalytics firebaseAnalytics;

  /**
   * Provider fields are assigned only in initialize, which runs from the constructor, so they are
   * not reassigned after construction.
   */
  private javax.inject.Provider<SessionState> sessionStateProvider;

  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<Logger> loggerProvider;

  private javax.inject.Provider<QueueStore> queueStoreProvider;

  private javax.inject.Provider<EventHandler<TrackingEvent>> eventHandlerProvider;

  private javax.inject.Provider<ContextFactory> contextFactoryProvider;

  private javax.inject.Provider<LocationProvider> locationProviderProvider;

  private javax.inject.Provider<FireableEventFactory> fireableEventFactoryProvider;

  private javax.inject.Provider<CountProvider> countProviderProvider;

  private javax.inject.Provider<OkHttpClient> httpClientProvider;

  private javax.inject.Provider<ObjectMapper> objectMapperProvider;

  private javax.inject.Provider<JsonEventTransport> jsonEventTransportProvider;

  private javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Because this provider is cached, the tracker built through eventTrackerProvider and every
   * uploader returned by getTransport share one batching transport.
   */
  private javax.inject.Provider<BatchingEventTransport> batchingEventTransportProvider;

  private javax.inject.Provider<Handler> handlerProvider;

  private javax.inject.Provider<EventSerializer> eventSerializerProvider;

  private javax.inject.Provider<EventValidationQueue> eventValidationQueueProvider;

  /**
   * Not cached, so each get calls createEventTracker again. Its only reader in this class is the
   * cached pageInfoProvider, so getTracker results rest on a single tracker.
   */
  private javax.inject.Provider<EventTracker> eventTrackerProvider;

  private javax.inject.Provider<PageInfoProvider> pageInfoProvider;

  /**
   * Private, so it is reached only through Builder.build, which has already rejected any missing
   * argument.
   */
  private DaggerAppComponent(AnalyticsModule module, Context context, SessionState sessionState, OkHttpClient httpClient, EventHandler<TrackingEvent> eventHandler, FirebaseAnalytics firebaseAnalytics, CountProvider countProvider, ContextFactory contextFactory, LocationProvider locationProvider, Logger logger, Handler handler) {
    this.module = module;
    this.httpClient = httpClient;
    this.sessionState = sessionState;
    this.logger = logger;
    this.firebaseAnalytics = firebaseAnalytics;
    // Runs after the five fields are set, but initialize works from its own parameters rather than
    // from those fields.
    initialize(module, context, sessionState, httpClient, eventHandler, firebaseAnalytics, countProvider, contextFactory, locationProvider, logger, handler);
  }

  public static AnalyticsComponent.Builder builder() {
    return new Builder();
  }

  private void initialize(final AnalyticsModule module, final Context context, final SessionState sessionState, final OkHttpClient httpClient, final EventHandler<TrackingEvent> eventHandler, final FirebaseAnalytics firebaseAnalytics, final CountProvider countProvider, final ContextFactory contextFactory, final LocationProvider locationProvider, final Logger logger, final Handler handler) {
    // InstanceFactory wraps an existing object, so these providers return the exact instance the
    // Builder received on every get.
    this.sessionStateProvider = dagger.internal.InstanceFactory.create(sessionState);
    this.contextProvider = dagger.internal.InstanceFactory.create(context);
    this.loggerProvider = dagger.internal.InstanceFactory.create(logger);
    // Wrapped in dagger.internal.DoubleCheck.provider, like every module-built object except the JSON transport
    // and the event tracker.
    this.queueStoreProvider = dagger.internal.DoubleCheck.provider(ContextServiceFactory.create(module, contextProvider, loggerProvider));
    this.eventHandlerProvider = dagger.internal.InstanceFactory.create(eventHandler);
    this.contextFactoryProvider = dagger.internal.InstanceFactory.create(contextFactory);
    this.locationProviderProvider = dagger.internal.InstanceFactory.create(locationProvider);
    // Reads eventHandlerProvider, contextFactoryProvider, locationProviderProvider and
    // loggerProvider, which must already be assigned; moving this line above them would capture
    // null providers.
    this.fireableEventFactoryProvider = dagger.internal.DoubleCheck.provider(PipelineFactory.create(module, eventHandlerProvider, contextFactoryProvider, locationProviderProvider, loggerProvider));
    this.countProviderProvider = dagger.internal.InstanceFactory.create(countProvider);
    this.httpClientProvider = dagger.internal.InstanceFactory.create(httpClient);
    this.objectMapperProvider = dagger.internal.DoubleCheck.provider(ObjectMapperFactory.create(module));
    // Each get on this provider builds a new JsonEventTransport from the shared ObjectMapper. Its
    // only consumer, the cached batching transport below, reads it once.
    this.jsonEventTransportProvider = RequestServiceFactory.create(module, objectMapperProvider);
    this.firebaseAnalyticsProvider = dagger.internal.InstanceFactory.create(firebaseAnalytics);
    this.batchingEventTransportProvider = dagger.internal.DoubleCheck.provider(ApiClientFactory.create(module, httpClientProvider, jsonEventTransportProvider, sessionStateProvider, loggerProvider, firebaseAnalyticsProvider));
    this.handlerProvider = dagger.internal.InstanceFactory.create(handler);
    // The serializer, the validation queue and the JSON transport all share the single
    // ObjectMapper held by objectMapperProvider.
    this.eventSerializerProvider = dagger.internal.DoubleCheck.provider(EventSerializerFactory.of(objectMapperProvider));
    this.eventValidationQueueProvider = dagger.internal.DoubleCheck.provider(QueueElement.create(objectMapperProvider, loggerProvider));
    // Needs every provider assigned above it except handlerProvider's neighbours in later lines,
    // and receives ten providers in the order createEventTracker expects.
    this.eventTrackerProvider = EventManagerFactory.create(module, sessionStateProvider, queueStoreProvider, fireableEventFactoryProvider, countProviderProvider, batchingEventTransportProvider, handlerProvider, eventSerializerProvider, eventValidationQueueProvider, loggerProvider);
    // Assigned last because it reads eventTrackerProvider, which in turn depends on the providers
    // above it.
    this.pageInfoProvider = dagger.internal.DoubleCheck.provider(ResponseHandlerFactory.create(module, eventTrackerProvider));
  }

  @Override
  public PageInfoProvider getTracker() {
    // The first call builds the whole chain as it is first read: the PageInfoProvider, then the
    // EventTracker, then the queue store, event factory, mapper, batching transport and
    // serializer. Later calls return the same PageInfoProvider.
    return pageInfoProvider.get();
  }

  @Override
  public MetricsBatchUploader getTransport() {
    // Builds a new MetricsBatchUploader on every call, using the fields for plain inputs and the
    // cached providers for the queue store and batching transport. All uploaders therefore share
    // those two objects with the tracker.
    return ClientFactory.provideInstance(module, httpClient, queueStoreProvider.get(), sessionState, batchingEventTransportProvider.get(), logger, firebaseAnalytics);
  }

  /**
   * Setters are fluent and each one rejects null at once with checkNotNull; calling a setter twice
   * keeps the last value.
   */
  private static final class Builder implements AnalyticsComponent.Builder {
    private AnalyticsModule module;

    private Context context;

    private SessionState sessionState;

    private OkHttpClient httpClient;

    private EventHandler<TrackingEvent> eventHandler;

    private FirebaseAnalytics firebaseAnalytics;

    private CountProvider countProvider;

    private ContextFactory contextFactory;

    private LocationProvider locationProvider;

    private Logger logger;

    private Handler handler;

    @Override
    public AnalyticsComponent build() {
      // Each check throws if the matching setter was never called, so a component is never built
      // with a missing input.
      dagger.internal.Preconditions.checkBuilderRequirement(module, AnalyticsModule.class);
      dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
      dagger.internal.Preconditions.checkBuilderRequirement(sessionState, SessionState.class);
      dagger.internal.Preconditions.checkBuilderRequirement(httpClient, OkHttpClient.class);
      dagger.internal.Preconditions.checkBuilderRequirement(eventHandler, EventHandler.class);
      dagger.internal.Preconditions.checkBuilderRequirement(firebaseAnalytics, FirebaseAnalytics.class);
      dagger.internal.Preconditions.checkBuilderRequirement(countProvider, CountProvider.class);
      dagger.internal.Preconditions.checkBuilderRequirement(contextFactory, ContextFactory.class);
      dagger.internal.Preconditions.checkBuilderRequirement(locationProvider, LocationProvider.class);
      dagger.internal.Preconditions.checkBuilderRequirement(logger, Logger.class);
      dagger.internal.Preconditions.checkBuilderRequirement(handler, Handler.class);
      return new DaggerAppComponent(module, context, sessionState, httpClient, eventHandler, firebaseAnalytics, countProvider, contextFactory, locationProvider, logger, handler);
    }

    @Override
    public Builder setModule(AnalyticsModule module) {
      this.module = dagger.internal.Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder setAnalyticsPolicy(SessionState sessionState) {
      this.sessionState = dagger.internal.Preconditions.checkNotNull(sessionState);
      return this;
    }

    @Override
    public Builder setConnectionTypeDelegate(CountProvider countProvider) {
      this.countProvider = dagger.internal.Preconditions.checkNotNull(countProvider);
      return this;
    }

    @Override
    public Builder setContext(Context context) {
      this.context = dagger.internal.Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder setContextFactory(ContextFactory contextFactory) {
      this.contextFactory = dagger.internal.Preconditions.checkNotNull(contextFactory);
      return this;
    }

    @Override
    public Builder setFirebaseAnalytics(FirebaseAnalytics firebaseAnalytics) {
      this.firebaseAnalytics = dagger.internal.Preconditions.checkNotNull(firebaseAnalytics);
      return this;
    }

    @Override
    public Builder setHandler(Handler handler) {
      this.handler = dagger.internal.Preconditions.checkNotNull(handler);
      return this;
    }

    @Override
    public Builder setHttpClient(OkHttpClient httpClient) {
      this.httpClient = dagger.internal.Preconditions.checkNotNull(httpClient);
      return this;
    }

    @Override
    public Builder setLocationDelegate(LocationProvider locationProvider) {
      this.locationProvider = dagger.internal.Preconditions.checkNotNull(locationProvider);
      return this;
    }

    @Override
    public Builder setLoggerDelegate(Logger logger) {
      this.logger = dagger.internal.Preconditions.checkNotNull(logger);
      return this;
    }

    @Override
    public Builder setParamsDecorator(EventHandler<TrackingEvent> eventHandler) {
      this.eventHandler = dagger.internal.Preconditions.checkNotNull(eventHandler);
      return this;
    }
  }
}
