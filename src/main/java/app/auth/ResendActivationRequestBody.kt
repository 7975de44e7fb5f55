/*
 * Gson request body whose single field serializes under the JSON key "email".
 */
package app.auth

import com.google.gson.annotations.SerializedName

public data class ResendActivationRequestBody(
    @SerializedName("email") val email: String
)
