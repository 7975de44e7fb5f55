/*
 * Carries a registration profile for Gson serialization; fields without SerializedName use their
 * property names as keys.
 */
package user.registration

import com.google.gson.annotations.SerializedName

/**
 * Gson reads private fields, so marking them private does not keep them out of serialization.
 */
data class UserProfile(
    @SerializedName("email")
    private val email: String,

    @SerializedName("password")
    private val password: String,

    private val firstName: String? = null,
    private val lastName: String? = null,
    private val mobilePhone: String? = null,

    @SerializedName("Consent_For_Email")
    private val emailOptIn: String? = null,

    @SerializedName("Consent_For_SMS")
    private val smsOptIn: String? = null
)
