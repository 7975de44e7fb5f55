package app.homepage2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.asyncresource.AsyncResource
import app.database.di.RecentlyViewedMerchantRepository
import app.request.ElteTraApi
import app.response2.HomepageResponse
import app.weltelix.elteTraResource
import com.fenrevio.eltetra.model.ElteTraQueryContext
import user.UserController

/**
 * Loads the home page for a query context, for this device, with its recommended stores carousel
 * at RECOMMENDED_STORES_POSITION.
 */
class HomepageRepository(
    private val elteTraApi: ElteTraApi,
    private val userController: UserController,
    private val recentlyViewedMerchantRepository: RecentlyViewedMerchantRepository
) {
    /** Loading first, then the page or the failure. */
    fun getHomepage(context: ElteTraQueryContext): LiveData<AsyncResource<HomepageResponse, String>> = liveData {
        emit(AsyncResource.loading())
        emit(elteTraResource { elteTraApi.getHomepage(it, context, userController.devicePersistence.deviceId, RECOMMENDED_STORES_POSITION) })
    }

    companion object {
        const val RECOMMENDED_STORES_POSITION = 1
    }
}
