package activation

import app.auth.ResendActivationRequestBody

import ql.a_2
import ql.k_2
import ql.o_2

import retrofit2.Call

interface ActivationApi {
    /**
     * Call<Void> carries no response body, so callers can only inspect the status.
     */
    @k_2("Accept: application/json", "Content-type: application/json")
    @o_2("/api/sendActivation")
    fun sendActivation(@a_2 body: ResendActivationRequestBody): Call<Void>
}
