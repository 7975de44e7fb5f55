package app.auth

import ql.a_2
import ql.f_2
import ql.o_2
import retrofit2.Call
import retrofit2.http.Path
import user.registration.AuthRequestBody
import user.registration.RegisterResponse
import user.registration.StateTokenResponse

interface OktaApi2 {

    /**
     * policyId fills the {policyId} segment of the path.
     */
    @o_2("api/v1/registration/{policyId}/register")
    fun register(
        @a_2 credentials: AuthRequestBody,
        @Path("policyId") policyId: String
    ): Call<RegisterResponse>

    /**
     * This returns a Call, and nothing is sent until the caller executes or enqueues it.
     */
    @f_2("api/v1/registration/form")
    fun getRegistrationForm(): Call<StateTokenResponse>
}
