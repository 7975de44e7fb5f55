/*
 * Retrofit description of the registration endpoints. register posts the credentials to the path
 * with policyId filled in, and getRegistrationForm fetches a state token; each returns a Call the
 * caller must execute.
 */
package app.auth

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.Call
import retrofit2.http.Path
import user.registration.AuthRequestBody
import user.registration.RegisterResponse
import user.registration.StateTokenResponse

interface OktaRegistrationApi {

    @POST("api/v1/registration/{policyId}/register")
    fun register(
        @Body credentials: AuthRequestBody,
        @Path("policyId") policyId: String
    ): Call<RegisterResponse>

    @GET("api/v1/registration/form")
    fun getRegistrationForm(): Call<StateTokenResponse>
}
