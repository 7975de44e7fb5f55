package app.weltelix

import app.asyncresource.AsyncResource
import app.request.ElteTraApi
import app.response2.ForYouPageResponse
import user.UserController

/** Loads this device's For You page, led by the offer it was opened for. */
class UserProfileLoader(private val elteTraApi: ElteTraApi, private val userController: UserController) {
    suspend fun search(offerUuid: String?): AsyncResource<ForYouPageResponse, String> =
        elteTraResource { elteTraApi.getForYouPage(it, offerUuid, userController.devicePersistence.deviceId) }
}
