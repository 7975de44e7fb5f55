package app.analytics

import analytics.BatchingEventTransport
import analytics.ContextFactory
import analytics.CountProvider
import analytics.EventSerializer
import analytics.EventTracker
import analytics.EventValidationQueue
import analytics.FireableEventFactory
import analytics.JsonEventTransport
import analytics.LocationProvider
import analytics.Logger
import analytics.MetricsBatchUploader
import analytics.PageInfoProvider
import analytics.QueueStore
import analytics.SessionState
import analytics.VersionedEventStoreProvider
import analytics2.EventHandler
import app.analytics.event.TrackingEvent
import android.content.Context
import android.os.Handler
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.SerializationFeature
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Lazy
import java.net.URI
import okhttp3.OkHttpClient

/**
 * The dependency resolution module for app analytics.
 *
 * Provides the analytics objects, bound to the app's version name and to the
 * base URL given at construction.
 *
 * @see PageInfoProvider
 */
class AnalyticsModule(
        private val versionName: String,
        baseUrl: String
) {
    /**
     * URI.create throws IllegalArgumentException for a malformed baseUrl, so a bad URL makes the
     * module's constructor fail. This single URI is shared by the store provider, the event
     * formatter, the HTTP transport and the dispatcher, so all of them work against the same base.
     * Changing it here changes it for every analytics object this module creates.
     */
    private val overlordURI: URI = URI.create(baseUrl)

    /**
     * Creates an instance of [QueueStore] with bound [Logger] implementation.
     */
    fun createEventStoreProvider(context: Context, loggerDelegate: Logger): QueueStore =
            VersionedEventStoreProvider(context, loggerDelegate, overlordURI)

    /**
     * Creates an instance of [FireableEventFactory] for the app's version name.
     */
    fun createFireableEventFactory(
            paramsDecorator: EventHandler<TrackingEvent>,
            contextFactory: ContextFactory,
            locationDelegate: LocationProvider,
            loggerDelegate: Logger
    ): FireableEventFactory =
            FireableEventFactory(
                    versionName,
                    paramsDecorator,
                    contextFactory,
                    locationDelegate,
                    loggerDelegate
            )

    /**
     * Creates an instance of [ObjectMapper].
     */
    fun createObjectMapper(): ObjectMapper =
            ObjectMapper()
                    .enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT)
                    .disable(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS)

    /**
     * Creates an instance of [BatchingEventTransport] with bound [SessionState], [Logger] and [FirebaseAnalytics] implementations.
     */
    fun createHttpTransport(
            httpClient: OkHttpClient,
            eventFormatter: JsonEventTransport,
            analyticsPolicy: SessionState,
            loggerDelegate: Logger,
            firebaseAnalytics: FirebaseAnalytics
    ): BatchingEventTransport =
            BatchingEventTransport(
                    httpClient,
                    overlordURI,
                    eventFormatter,
                    firebaseAnalytics,
                    analyticsPolicy.count,
                    loggerDelegate
            )

    /**
     * Creates an instance of [EventTracker] with bound dependencies
     * based on [BatchingEventTransport].
     */
    fun createEventTracker(
            analyticsPolicy: SessionState,
            eventStoreProvider: QueueStore,
            fireableEventFactory: FireableEventFactory,
            connectionTypeDelegate: CountProvider,
            eventUploader: BatchingEventTransport,
            handler: Handler,
            persistedEventFormatter: EventSerializer,
            owenValidator: Lazy<EventValidationQueue>,
            loggerDelegate: Logger
    ): EventTracker =
            EventTracker(
                    analyticsPolicy,
                    eventStoreProvider,
                    fireableEventFactory,
                    connectionTypeDelegate,
                    eventUploader,
                    handler,
                    persistedEventFormatter,
                    owenValidator,
                    loggerDelegate
            )

    /**
     * Creates an instance of [JsonEventTransport] based on bound dependencies.
     */
    fun createEventFormatter(objectMapper: ObjectMapper): JsonEventTransport =
            JsonEventTransport(
                    overlordURI,
                    objectMapper
            )

    /**
     * Creates an instance of [MetricsBatchUploader] with bound dependencies.
     */
    fun createEventDispatcher(
            httpClient: OkHttpClient,
            eventStoreProvider: QueueStore,
            policy: SessionState,
            owenHttpTransport: BatchingEventTransport,
            loggerDelegate: Logger,
            firebaseAnalytics: FirebaseAnalytics
    ): MetricsBatchUploader =
            MetricsBatchUploader(
                    httpClient,
                    eventStoreProvider,
                    overlordURI,
                    policy,
                    owenHttpTransport,
                    loggerDelegate,
                    firebaseAnalytics
            )

    /**
     * Provides the given [EventTracker] instance as the [PageInfoProvider].
     */
    fun asTracker(owenTracker: EventTracker): PageInfoProvider = owenTracker
}
