package app.user.model

import io.jsonwebtoken.Claims
import io.jsonwebtoken.Header
import io.jsonwebtoken.Jwt

/** A signed-in user as a session JWT describes them. */
class JwtUser(private val jwt: Jwt<Header<*>, Claims>) {
    val jwtClaims: Claims
        get() = jwt.body

    val isAuthenticated: Boolean
        get() = flag("authenticated")

    val isWeakPassword: Boolean
        get() = flag("weak_password")

    val isPhoneVerified: Boolean
        get() = flag("phone_verified")

    val picture: String?
        get() = jwtClaims.get("picture", String::class.java)

    /** The account's id at the sign-in server. */
    val uuid: String?
        get() = jwtClaims.subject

    val email: String?
        get() = jwtClaims.get("email", String::class.java)

    /** The name the user signs in with; their e-mail when they have none. */
    val username: String
        get() = jwtClaims.get("username", String::class.java) ?: email.orEmpty()

    private fun flag(name: String) = jwtClaims.get(name, java.lang.Boolean::class.java) == true
}
