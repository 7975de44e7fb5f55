/*
 * Tracks one cash back activation request through LiveData. activate marks the state ACTIVATING
 * and calls the API, and the callback then posts ACTIVATED or FAILED.
 */
package app.di.providers

import amplitude.AmplitudeEventLogger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.request.ElteTraApi
import app.response2.ActivateCboResponse
import com.fenrevio.eltetra.model.ElteTraError

/**
 * Activates an offer's cash back before the shopper leaves for the store; [state] tells the
 * interstitial when the activation has taken or failed.
 */
class CashbackActivationViewModel(
    private val elteTraApi: ElteTraApi,
    private val amplitudeEventLogger: AmplitudeEventLogger
) {
    enum class ActivationState { ACTIVATING, ACTIVATED, FAILED }

    private val mutableState = MutableLiveData<ActivationState>()

    val state: LiveData<ActivationState> = mutableState

    fun activate(offerId: String) {
        // setValue requires the main thread, so activate must be called there. The callbacks use
        // postValue, which is accepted from any thread.
        mutableState.value = ActivationState.ACTIVATING
        elteTraApi.activateCashBackOffer(object : ElteTraApi.ResponseCallback<ActivateCboResponse> {
            override fun onSuccess(response: ActivateCboResponse, cacheStatus: ElteTraApi.ResultSource) {
                // A response with success false counts as a failure: it is logged with the offer
                // id and posted as FAILED, just as onError does.
                if (!response.success) logFailure(offerId)
                mutableState.postValue(if (response.success) ActivationState.ACTIVATED else ActivationState.FAILED)
            }

            override fun onError(error: ElteTraError) {
                logFailure(offerId)
                mutableState.postValue(ActivationState.FAILED)
            }
        }, offerId)
    }

    private fun logFailure(offerId: String) {
        amplitudeEventLogger.logEvent("cashback_activation_error", mapOf("offer uuid" to offerId))
    }
}
