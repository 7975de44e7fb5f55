/*
 * Base class for location providers that track which geofences the device is in and pass events on
 * to registered listeners. Subclasses supply tag, startUpdates and stopUpdates, and report changes
 * through enterGeofence, exitGeofence, the user notify helpers and dispatchLocation. Each helper
 * updates local state first and then calls every listener in registration order. start and
 * stopTracking share the started flag, so repeated start calls run startUpdates only once while
 * permission stays granted.
 */
package app.geofence

import android.content.Context
import android.location.Location
import app.geo.Logger
import app.permission.Permission
import app.permission.PermissionChecker
import io.radar.sdk.model.RadarUser
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A provider which tracks the device location against a set of Geofences.
 */
internal abstract class GeofenceProvider protected constructor(private val context: Context) :
    GeofenceSource {

    /**
     * A copy-on-write list lets a listener be added while events are being delivered without
     * breaking the loop; adding the same listener twice makes it receive each event twice.
     */
    private val listeners = CopyOnWriteArrayList<GeofenceSource.GeofenceListener>()
    /**
     * Keyed by uuid in insertion order; entering an already known uuid replaces the value but
     * keeps its original position.
     */
    private val geofences = LinkedHashMap<String, Geofence>()
    private var currentGeofence: Geofence? = null

    private var started = false

    private fun addGeofence(geofence: Geofence) {
        geofences[geofence.uuid] = geofence
        currentGeofence = geofence
    }

    private fun removeGeofence(geofence: Geofence) {
        geofences.remove(geofence.uuid)
        // The current geofence changes only when the removed one was current, falling back to the
        // earliest remaining entry, or null if none remain. Example: enter A, enter B, exit B
        // leaves A current; exit A while B is current leaves B current.
        if (getCurrentGeofence()?.uuid == geofence.uuid) {
            // TODO: We should keep track of which geofences we're in, so that we can fallback to the first geofence we're currently in, instead of choosing the first one.
            currentGeofence = geofences.entries.firstOrNull()?.value
        }
    }

    override fun getCurrentGeofence(): Geofence? {
        return currentGeofence
    }

    open fun addListener(listener: GeofenceSource.GeofenceListener) {
        listeners.add(listener)
    }

    protected fun isStarted(): Boolean {
        return started
    }

    protected fun enterGeofence(geofence: Geofence) {
        addGeofence(geofence)
        for (listener in listeners) {
            listener.onGeofenceEntered(geofence)
        }
    }

    protected fun exitGeofence(geofence: Geofence) {
        removeGeofence(geofence)
        for (listener in listeners) {
            listener.onGeofenceExited(geofence)
        }
    }

    fun dispatchLocation(location: Location) {
        for (listener in listeners) {
            listener.onLocationUpdate(location)
        }
    }

    protected fun notifyUserEntered(user : RadarUser) {
        for (listener in listeners) {
            listener.onUserEntered(user)
        }
    }

    protected fun notifyUserExited(user : RadarUser) {
        for (listener in listeners) {
            listener.onUserExited(user)
        }
    }

    protected abstract fun startUpdates()
    protected abstract fun stopUpdates()

    override fun stopTracking() {
        Logger.logDebug(tag, "stop()")
        started = false
        Logger.logDebug(tag, "Stopping updates from GeofenceProvider")
        stopUpdates()
    }

    override fun start() {
        Logger.logDebug(tag, "onStart()")
        // Without fine location permission, start goes through stopTracking, which calls
        // stopUpdates even when updates were never started.
        if (PermissionChecker.isGranted(context, Permission.FINE_LOCATION)) {
            if (!started) {
                Logger.logDebug(tag, "Starting up GeofenceProvider")
                started = true
                startUpdates()
            }
        } else {
            Logger.logDebug(tag, "No Location Permissions")
            stopTracking()
        }
    }

    protected abstract val tag: String

}
