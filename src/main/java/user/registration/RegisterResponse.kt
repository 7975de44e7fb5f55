/*
 * Holds the activation token from a registration reply, compared and hashed by that token alone.
 */
package user.registration

import com.google.gson.annotations.SerializedName

class RegisterResponse {
    @SerializedName("activationToken")
    val activationToken: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RegisterResponse) return false

        if (activationToken != other.activationToken) return false

        return true
    }

    override fun hashCode(): Int {
        // A null token hashes to 0, so two null-token responses are equal and share a hash.
        return activationToken?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OktaRegisterResponse(activationToken=$activationToken)"
    }

}
