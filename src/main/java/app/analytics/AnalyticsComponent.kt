package app.analytics

import analytics.CountProvider
import analytics.ContextFactory
import analytics.LocationProvider
import analytics.Logger
import analytics.MetricsBatchUploader
import analytics.PageInfoProvider
import analytics.SessionState
import analytics2.EventHandler
import app.analytics.event.TrackingEvent
import android.content.Context
import android.os.Handler
import com.google.firebase.analytics.FirebaseAnalytics
import okhttp3.OkHttpClient

/**
 * Component exposing the analytics objects provided by [AnalyticsModule].
 */
interface AnalyticsComponent {
    /**
     * The [PageInfoProvider] used for tracking.
     */
    fun getTracker(): PageInfoProvider

    /**
     * The [MetricsBatchUploader] instance.
     */
    fun getTransport(): MetricsBatchUploader

    /**
     * Builder of the [AnalyticsComponent] dependency resolution subgraph.
     */
    interface Builder {
        /**
         * Sets the bound [Context][android.content.Context] instance.
         */
        fun setContext(instance: Context): Builder

        /**
         * Sets the bound [OkHttpClient] instance.
         */
        fun setHttpClient(instance: OkHttpClient): Builder

        /**
         * Sets the module for which the dependencies will be resolved.
         */
        fun setModule(instance: AnalyticsModule): Builder

        /**
         * Sets the bound [CountProvider] instance.
         */
        fun setConnectionTypeDelegate(instance: CountProvider): Builder

        /**
         * Sets the bound [FirebaseAnalytics] instance.
         */
        fun setFirebaseAnalytics(instance: FirebaseAnalytics): Builder

        /**
         * Sets the bound [SessionState] instance.
         */
        fun setAnalyticsPolicy(instance: SessionState): Builder

        /**
         * Sets the bound [Logger] instance.
         */
        fun setLoggerDelegate(instance: Logger): Builder

        /**
         * Sets the bound [EventHandler] instance.
         */
        fun setParamsDecorator(instance: EventHandler<TrackingEvent>): Builder

        /**
         * Sets the bound [Handler] instance.
         */
        fun setHandler(instance: Handler): Builder

        /**
         * Sets the bound [ContextFactory] instance.
         */
        fun setContextFactory(instance: ContextFactory): Builder

        /**
         * Sets the bound [LocationProvider] instance.
         */
        fun setLocationDelegate(instance: LocationProvider): Builder

        /**
         * Creates an instance of the [AnalyticsComponent] dependency resolution subgraph.
         */
        fun build(): AnalyticsComponent
    }
}
