/*
 * Reads the secure or unsecure JWT from the sign-in cookies, strips its signature and parses the
 * remaining claims into a JwtUser. The parse allows the given clock skew in seconds. A missing
 * cookie gives null rather than an exception.
 */
package jwt

import app.user.model.JwtUser
import com.fenrevio.account.auth.action.exception.InvalidJwtException
import com.calvavik.charon.Cookies

@Throws(InvalidJwtException::class)
fun parseSecureJwt(cookies: Cookies, clockSkew: Long): JwtUser? {
    return if (cookies.hasSecureJwt()) {
        parseJwt(cookies.secureJwt, clockSkew)
    } else {
        null
    }
}

// Keeps the header and payload, dropping the signature part.
fun removeSignature(jwt: String): String {
    // For "h.p.s" this gives "h.p.", the unsigned form. A string with no dot gives an empty
    // string, because lastIndexOf returns -1 and -1 + 1 is 0.
    return jwt.substring(0, jwt.lastIndexOf('.') + 1)
}

@Throws(InvalidJwtException::class)
fun parseUnsecureJwt(cookies: Cookies, clockSkew: Long): JwtUser? {
    return if (cookies.hasUnsecureJwt()) {
        parseJwt(cookies.unsecureJwt, clockSkew)
    } else {
        null
    }
}

@Throws(InvalidJwtException::class)
fun parseJwt(jwt: String, clockSkew: Long): JwtUser {
    // A new parser is built on each call, so each skew setting applies only to that one parse.
    val parser = JwtParser()
    parser.setAllowedClockSkewSeconds(clockSkew)
    return JwtUser(parser.parseClaims(removeSignature(jwt)))
}

/** The session's two JWTs, read from the sign-in server's cookies as the sign-in actions read them. */
object JwtUtils {
    @Throws(InvalidJwtException::class)
    fun parseUnsecureCookie(cookies: Cookies, clockSkew: Long): JwtUser? = parseUnsecureJwt(cookies, clockSkew)

    @Throws(InvalidJwtException::class)
    fun parseSecureCookie(cookies: Cookies, clockSkew: Long): JwtUser? = parseSecureJwt(cookies, clockSkew)
}
