package user.registration

import com.google.gson.annotations.SerializedName

/** The body of a registration: the new user's profile. */
class AuthRequestBody(@SerializedName("userProfile") val userProfile: UserProfile)
