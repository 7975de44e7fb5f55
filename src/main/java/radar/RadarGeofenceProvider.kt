/*
 * Turns Radar SDK events into geofence enter and exit calls on the GeofenceProvider base, while
 * startUpdates, stopUpdates and refresh drive Radar tracking. handleGeofenceEvents first attaches
 * the analytics listener once. It then wraps each geofence event in a GeofenceEvent and forwards
 * only those whose geofence carries a non-empty external id. Place events that come with a user go
 * to notifyUserEntered or notifyUserExited. refresh asks for a single Radar.trackOnce once updates
 * have started, and an atomic flag allows only one request in flight. Statuses other than success,
 * location error or network error are logged to analytics.
 */
package radar

import android.content.Context
import android.location.Location

import amplitude.AmplitudeEventLogger

import dagger.Lazy

import app.geofence.Geofence
import app.geofence.GeofenceAnalyticsListener
import app.geofence.GeofenceProvider

import io.radar.sdk.Radar
import io.radar.sdk.RadarTrackingOptions

import io.radar.sdk.model.RadarEvent
import io.radar.sdk.model.RadarUser

import app.geo.CrashReporter
import app.geo.Logger

import java.util.concurrent.atomic.AtomicBoolean

internal class RadarGeofenceProvider constructor(
    context: Context,
    private val geofenceAnalyticsListener: Lazy<GeofenceAnalyticsListener>,
    private val amplitudeEventLogger: Lazy<AmplitudeEventLogger>
) : GeofenceProvider(context) {

    /**
     * Set before a trackOnce request and cleared in its callback, so refresh skips overlapping
     * requests.
     */
    private val trackingInFlight = AtomicBoolean(false)

    /**
     * Records that the analytics listener was added, so later event batches don't add it a second
     * time.
     */
    private var geofencesRegistered = false

    /**
     * Resolves the Lazy analytics listener on the first event batch rather than at construction.
     */
    private fun attachAnalyticsListener() {
        if (!geofencesRegistered) {
            addListener(geofenceAnalyticsListener.get())
            geofencesRegistered = true
        }
    }

    fun handleGeofenceEvents(events: Array<RadarEvent>?, user: RadarUser?) {
        attachAnalyticsListener()
        // A null events array is skipped, but the listener has already been attached by then.
        events?.forEach {
            it.run {
                when (type) {
                    // Events whose geofence is missing or has no external id get an empty uuid,
                    // fail isValid and are dropped here.
                    RadarEvent.RadarEventType.USER_ENTERED_GEOFENCE -> GeofenceEvent(this).run {
                        if (isValid()) {
                            enterGeofence(this)

                            if (isLoggingEnabled()) {
                                Logger.logDebug(tag, "onGeofenceEntered()")
                                Logger.logDebug(tag, it.toString())
                            }
                        }
                    }
                    RadarEvent.RadarEventType.USER_EXITED_GEOFENCE -> GeofenceEvent(this).run {
                        if (isValid()) {
                            exitGeofence(this)

                            if (isLoggingEnabled()) {
                                Logger.logDebug(tag, "onGeofenceExited()")
                                Logger.logDebug(tag, it.toString())
                            }
                        }
                    }
                    RadarEvent.RadarEventType.USER_ENTERED_HOME -> handleHomeEntered(this, user)
                    RadarEvent.RadarEventType.USER_EXITED_HOME -> handleHomeExited(this, user)
                    RadarEvent.RadarEventType.USER_ENTERED_WORK -> handleOfficeEntered(this, user)
                    RadarEvent.RadarEventType.USER_EXITED_WORK -> handleOfficeExited(this, user)
                    // Place events need a user; with a null user they are ignored.
                    RadarEvent.RadarEventType.USER_ENTERED_PLACE -> user?.let {
                        notifyUserEntered(it)
                    }
                    RadarEvent.RadarEventType.USER_EXITED_PLACE -> user?.let {
                        notifyUserExited(it)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Fully qualified class name, used as the tag for this provider's debug logs.
     */
    override val tag: String = RadarGeofenceProvider::class.java.name

    override fun startUpdates() {
        // Starts continuous Radar tracking with the RESPONSIVE preset options.
        Radar.startTracking(RadarTrackingOptions.RESPONSIVE)
        Logger.logDebug(tag, "Radar.startTracking()")
    }

    override fun stopUpdates() {
        Radar.stopTracking()
        Logger.logDebug(tag, "Radar.stopTracking()")
    }

    /**
     * Does nothing unless the provider has been started, so a one-off track can't run while
     * updates are stopped.
     */
    override fun refresh() {
        if (!isStarted()) return
        // getAndSet returns the old value: if a request is pending this call returns, otherwise
        // this call has now claimed the flag.
        if (trackingInFlight.getAndSet(true)) return

        Radar.trackOnce(object : Radar.RadarTrackCallback {
            override fun onComplete(status: Radar.RadarStatus, location: Location?, events: Array<RadarEvent>?, user: RadarUser?) {
                // Cleared first, whatever the status, so a failed request doesn't block later
                // refreshes.
                trackingInFlight.set(false)

                // Location and network errors count as expected and go unreported; any other
                // non-success status is logged with its name as the reason.
                val allowed = listOf(
                    Radar.RadarStatus.SUCCESS,
                    Radar.RadarStatus.ERROR_LOCATION,
                    Radar.RadarStatus.ERROR_NETWORK
                )
                if (status !in allowed) {
                    logTrackOnceError(status)
                }
            }
        })
    }

    /**
     * Sends the status name as the reason property of the radar_track_once_error analytics event.
     */
    private fun logTrackOnceError(status: Radar.RadarStatus) {
        amplitudeEventLogger.get().logEvent(
            "radar_track_once_error",
            mapOf("reason" to status.toString())
        )
    }

    private fun handleHomeEntered(event: RadarEvent, user: RadarUser?) {}

    private fun handleHomeExited(event: RadarEvent, user: RadarUser?) {}

    private fun handleOfficeEntered(event: RadarEvent, user: RadarUser?) {}

    private fun handleOfficeExited(event: RadarEvent, user: RadarUser?) {}

    private fun isLoggingEnabled() = false

    /**
     * Geofence view of one Radar event: the entered flag comes from the event type and the uuid
     * from the geofence's external id, empty when that is unavailable.
     */
    class GeofenceEvent(event: RadarEvent) : Geofence {
        private val entered: Boolean
        override val uuid: String

        init {
            // Only geofence enter and exit types are expected; any other type is reported as
            // non-fatal and treated as an exit.
            when (event.type) {
                RadarEvent.RadarEventType.USER_ENTERED_GEOFENCE -> {
                    entered = true
                }
                RadarEvent.RadarEventType.USER_EXITED_GEOFENCE -> {
                    entered = false
                }
                else -> {
                    val errorMessage = "Unsupported Geofence Type ${event.type.name}"
                    CrashReporter.recordNonFatalWithMessage(errorMessage, Throwable())
                    entered = false
                }
            }
            // Only a missing geofence is reported; a geofence with a null external id quietly
            // yields an empty uuid.
            val geofence = event.geofence
            if (geofence != null) {
                uuid = geofence.externalId ?: ""
            } else {
                uuid = ""
                CrashReporter.recordNonFatalWithMessage(
                    "Radar Event is missing Geofence",
                    NullPointerException()
                )
            }
        }

        /**
         * Declared after init, so uuid is already assigned when this runs, since Kotlin runs
         * property initializers and init blocks in source order.
         */
        private val valid: Boolean = uuid.isNotEmpty()
        fun isValid(): Boolean = valid
        fun isEntered(): Boolean = entered
        /**
         * An entered event with uuid abc gives "ENTERED , Uuid = abc".
         */
        override fun toString(): String =
            (if (isEntered()) "ENTERED " else "LEFT ") +
                ", Uuid = $uuid"
    }
}
