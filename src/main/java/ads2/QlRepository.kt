package ads2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.types.ConnectionType
import app.request.ElteTraApi
import com.fenrevio.eltetra.model.ElteTraError
import com.fenrevio.eltetra.model.Merchant
import java.math.BigDecimal

/**
 * The store page's data from the ElteTra API, as LiveData: each answer is posted once, and a
 * failed request posts null.
 */
class QlRepository(private val api: ElteTraApi) {

    /** Whether the signed-in user has favorited a store. */
    data class MerchantUserAttributes(val isFavorited: Boolean)

    fun getMerchant(uuid: String, latitude: BigDecimal?, longitude: BigDecimal?, connectionType: ConnectionType): LiveData<Merchant?> =
        MutableLiveData<Merchant?>().also { api.getMerchant(postTo(it) { merchant -> merchant }, uuid, latitude, longitude, connectionType) }

    fun getMerchantUserAttributes(uuid: String): LiveData<MerchantUserAttributes?> =
        MutableLiveData<MerchantUserAttributes?>().also { api.getMerchantUserAttributes(postTo(it) { MerchantUserAttributes(it) }, uuid) }

    private fun <T, R> postTo(live: MutableLiveData<R?>, map: (T) -> R) = object : ElteTraApi.ResponseCallback<T> {
        override fun onSuccess(response: T, cacheStatus: ElteTraApi.ResultSource) = live.postValue(map(response))

        override fun onError(error: ElteTraError) = live.postValue(null)
    }
}
