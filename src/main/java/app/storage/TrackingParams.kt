/*
 * A string-keyed HashMap of tracking parameters with short wire keys, filled through chainable
 * setters that each return the same instance.
 */
package app.storage

/**
 * Setting a field again overwrites its key. Only withLocation stores numbers, writing lat and lng
 * as Doubles, while every other setter stores a String.
 */
class TrackingParams : HashMap<String, Any>() {
    fun withUdid(udid: String) = apply { this["u"] = udid }
    fun withUserQualifier(userQualifier: String) = apply { this["uq"] = userQualifier }
    fun withUserUuid(userUuid: String) = apply { this["user_uuid"] = userUuid }
    fun withViewInstanceUuid(viewInstanceUuid: String) = apply { this["pv"] = viewInstanceUuid }
    fun withAdUnitId(adUnitId: String) = apply { this["au"] = adUnitId }
    fun withAdvertiserId(advertiserId: String) = apply { this["aaid"] = advertiserId }
    fun withCurrentPage(currentPage: String) = apply { this["up"] = currentPage }
    fun withGeofenceUuid(geofenceUuid: String) = apply { this["gf"] = geofenceUuid }
    fun withLocation(latitude: Double, longitude: Double) = apply {
        this["lat"] = latitude
        this["lng"] = longitude
    }
    fun withAppVersion(version: String) = apply { this["av"] = version }
    fun withRedemption(redemption: String) = apply { this["redemption"] = redemption }
    fun withSessionId(sessionId: String) = apply { this["bs"] = sessionId }
    fun withUsPrivacy(usPrivacy: String) = apply { this["us_privacy"] = usPrivacy }
}
