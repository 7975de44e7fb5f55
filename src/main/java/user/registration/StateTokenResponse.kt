package user.registration

import com.google.gson.annotations.SerializedName

/** The registration form's answer: the state token that the registration carries on. */
class StateTokenResponse {
    @SerializedName("stateToken")
    val stateToken: String? = null
}
