/*
 * Extends the jjwt default parser with parseClaims. It parses a claims token and returns it as a
 * Jwt whether or not the token was signed. Any failure during parsing becomes an
 * InvalidJwtException, with the original exception kept as the cause.
 */
package jwt

import com.fenrevio.account.auth.action.exception.InvalidJwtException
import io.jsonwebtoken.Claims
import io.jsonwebtoken.Header
import io.jsonwebtoken.Jws
import io.jsonwebtoken.Jwt
import io.jsonwebtoken.JwtHandlerAdapter
import io.jsonwebtoken.impl.DefaultJwtParser

open class JwtParser : DefaultJwtParser() {

    /**
     * Adapts a signed claims result to the unsigned Jwt type; with a null source, both the header
     * and the body are null.
     */
    class ParsedJwt(private val source: Jws<Claims>?) : Jwt<Header<*>, Claims> {

        override fun getBody(): Claims? {
            return source?.body
        }

        override fun getHeader(): Header<*>? {
            return source?.header
        }
    }

    private fun wrapResult(parsed: Jws<Claims>): Jwt<Header<*>, Claims> {
        return ParsedJwt(parsed)
    }

    @Throws(InvalidJwtException::class)
    fun parseClaims(claimsJwt: String): Jwt<Header<*>, Claims> {
        return try {
            parse(
                claimsJwt,
                object : JwtHandlerAdapter<Jwt<Header<*>, Claims>>() {
                    override fun onClaimsJws(parsed: Jws<Claims>): Jwt<Header<*>, Claims> {
                        return wrapResult(parsed)
                    }

                    // An unsigned claims token is returned unchanged.
                    override fun onClaimsJwt(unsecuredJwt: Jwt<Header<*>, Claims>): Jwt<Header<*>, Claims> {
                        return unsecuredJwt
                    }
                }
            )
        } catch (e: Exception) {
            throw InvalidJwtException("Exception from DefaultJwtParser.parse()", e)
        }
    }
}
