/*
 * Retrofit interface that posts a resend-activation request body as JSON to the send-activation
 * endpoint and expects no response body.
 */
package activation

import app.auth.ResendActivationRequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import retrofit2.Call

interface ActivationApi {
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("/api/sendActivation")
    fun sendActivation(@Body body: ResendActivationRequestBody): Call<Void>
}
