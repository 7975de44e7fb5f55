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

    private fun flag(name: String) = jwtClaims.get(name, java.lang.Boolean::class.java) == true
}
