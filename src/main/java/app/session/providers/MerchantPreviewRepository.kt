package app.session.providers

import app.request.ElteTraApi
import com.fenrevio.eltetra.model.ElteTraError
import com.fenrevio.eltetra.model.MerchantPreview
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The signed-in user's favorite stores, through the ElteTra API. */
class MerchantPreviewRepository(private val api: ElteTraApi) {

    /** The favorite stores, or null when the server could not tell them. */
    suspend fun fetchMerchantPreviews(): List<MerchantPreview>? = suspendCancellableCoroutine { continuation ->
        api.getFavoriteMerchants(object : ElteTraApi.ResponseCallback<List<MerchantPreview>> {
            override fun onSuccess(response: List<MerchantPreview>, cacheStatus: ElteTraApi.ResultSource) {
                if (continuation.isActive) continuation.resume(response)
            }

            override fun onError(error: ElteTraError) {
                if (continuation.isActive) continuation.resume(null)
            }
        })
    }

    /** Adds the store to the favorites or removes it; true when the server did. */
    suspend fun checkCache(merchantUuid: String, isFavorited: Boolean): Boolean = suspendCancellableCoroutine { continuation ->
        api.favoriteMerchant(object : ElteTraApi.ResponseCallback<Boolean> {
            override fun onSuccess(response: Boolean, cacheStatus: ElteTraApi.ResultSource) {
                if (continuation.isActive) continuation.resume(response)
            }

            override fun onError(error: ElteTraError) {
                if (continuation.isActive) continuation.resume(false)
            }
        }, merchantUuid, isFavorited)
    }
}
