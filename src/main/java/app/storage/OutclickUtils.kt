/*
 * Assembles the query parameters for an offer outclick from user, location, geofence, page,
 * advertising and privacy sources. generateOfferOutclickParams starts from a freshly built base
 * map and adds fields in turn. Values that are null at call time are left out rather than written
 * as empty keys. It switches to the IO dispatcher only for the ad unit database query.
 */
package app.storage

import analytics.PageInfoProvider
import app.advertising.AdvertisingIdTracker
import app.geofence.GeofenceSource
import app.location.LocationRepository
import com.fenrevio.core.database.dao.AdUnitInteractionDao
import com.fenrevio.core.preferences.DefaultPrefs
import com.fenrevio.eltetra.model.RedemptionChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import user.UserController

class OutclickUtils(
    private val userController: UserController,
    private val locationRepository: LocationRepository,
    private val geofenceProvider: GeofenceSource,
    private val advertisingIdTracker: AdvertisingIdTracker,
    private val rmnAnalytics: PageInfoProvider,
    private val adUnitInteractionDao: AdUnitInteractionDao,
    private val defaultPrefs: DefaultPrefs,
) {
    /**
     * Built fresh on each use; the udid is read every time.
     */
    private val baseParams: TrackingParams get() = run {
        TrackingParams()
            .withUdid(userController.devicePersistence.deviceId)
            .withAppVersion("8.5.1")
    }

    /**
     * Chains on a fresh baseParams, so each call writes into and returns its own map instance.
     */
    suspend fun generateOfferOutclickParams(offerId: String, channel: RedemptionChannel): TrackingParams {
        // The apply block mutates the same map, so its conditional additions stay in the chain;
        // user uuid, location and geofence appear only when their source is non-null.
        val params = baseParams
            .withUserQualifier(userController.userPersistence.userQualifier).apply {
                userController.userInfo?.also {
                    withUserUuid(it.uuid)
                }
                locationRepository.activeLocation.value?.also {
                    withLocation(it.latitude, it.longitude)
                }
                geofenceProvider.getCurrentGeofence()?.also {
                    withGeofenceUuid(it.uuid)
                }
            }
            .withRedemption(if (channel == RedemptionChannel.INSTORE) "instore" else "online")
            .withCurrentPage(rmnAnalytics.pageInfo.pageName)
            .withViewInstanceUuid(rmnAnalytics.pageInfo.viewInstanceUuid)
            .withSessionId(advertisingIdTracker.sessionId)
            .withAdvertiserId(advertisingIdTracker.lastKnownAdvertisingId)

        // A null result from the DAO leaves the au key unset.
        withContext(Dispatchers.IO) {
            adUnitInteractionDao.getInteractedAdUnitForOffer(offerId)
        }?.also {
            params.withAdUnitId(it)
        }

        defaultPrefs.iabusPrivacyString.get()?.also {
            params.withUsPrivacy(it)
        }

        return params
    }
}
