/*
 * Builds the query context (optional coordinates plus the current time) for the homepage and
 * publishes it through LiveData. setLocation only stores the latest fix. refreshIfNeeded
 * republishes when the time throttle has elapsed or that fix has moved far enough, and
 * forceRefresh always republishes. Every update resets both limiters, so later checks are measured
 * from it.
 */
package home

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.services.Clock
import app.geo.Logger
import app.geo.LocationChangeFilter
import app.geo.TimeThrottle
import com.fenrevio.eltetra.model.ElteTraQueryContext
import java.math.BigDecimal
import org.joda.time.DateTime

class HomepageContextUseCase(
    private val distanceThresholdLimiter: LocationChangeFilter,
    private val rateLimiter: TimeThrottle,
    private val systemTime: Clock,
) {

    private var lastLocation: Location? = null

    private val mutableContext = MutableLiveData<ElteTraQueryContext>()
    val context: LiveData<ElteTraQueryContext> = mutableContext

    /**
     * @param location The last reported location, kept for the next call to [refreshIfNeeded].
     */
    fun setLocation(location: Location?) {
        lastLocation = location
    }

    fun forceRefresh() {
        updateContext(systemTime.currentTimeMillis(), lastLocation)
    }

    fun refreshIfNeeded() {
        val now = systemTime.currentTimeMillis()
        val location = lastLocation
        // Either condition on its own triggers an update.
        if (rateLimiter.hasIntervalElapsed(now) ||
            distanceThresholdLimiter.hasMovedSignificantly(location)
        ) {
            Logger.logDebug(TAG, "Updating ElteTraQueryContext")
            updateContext(now, location)
        }
    }

    private fun updateContext(
        timestamp: Long,
        location: Location?,
    ) {
        // Resetting both limiters here also means forceRefresh restarts the throttle interval and
        // the distance baseline.
        rateLimiter.setLastTimestamp(timestamp)
        distanceThresholdLimiter.setLastLocation(location)
        // A null location still publishes a context, with null latitude and longitude.
        val latitude = if (location != null) BigDecimal.valueOf(location.latitude) else null
        val longitude = if (location != null) BigDecimal.valueOf(location.longitude) else null
        // The context's time comes from DateTime.now(), while the throttle records the injected
        // clock's value.
        val now = DateTime.now()
        mutableContext.value = ElteTraQueryContext(latitude, longitude, now)
        Logger.logDebug(TAG, "Updated ${mutableContext.value}")
    }

    companion object {
        private const val TAG = "HomepageContextUseCase"
    }
}
