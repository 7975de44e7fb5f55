package jwt

import com.fenrevio.account.auth.action.exception.InvalidJwtException
import hi.a_2
import hi.d_2
import hi.e_2
import hi.g_2
import hi.j_2
import ii.l_2

open class JwtParser : l_2() {

    class ParsedJwt(private val source: e_2<a_2>?) : g_2<d_2<*>, a_2> {

        override fun getBody(): a_2? {
            return source?.body
        }

        override fun getHeader(): d_2<*>? {
            return source?.header
        }
    }

    private fun wrapResult(parsed: e_2<a_2>): g_2<d_2<*>, a_2> {
        return ParsedJwt(parsed)
    }

    @Throws(InvalidJwtException::class)
    fun parseClaims(claimsJwt: String): g_2<d_2<*>, a_2> {
        return try {
            c(
                claimsJwt,
                object : j_2<g_2<d_2<*>, a_2>> {
                    override fun c(parsed: e_2<a_2>): g_2<d_2<*>, a_2> {
                        return wrapResult(parsed)
                    }

                    override fun b(unsecuredJwt: g_2<d_2<*>, a_2>): g_2<d_2<*>, a_2> {
                        return unsecuredJwt
                    }
                }
            )
        } catch (e: Exception) {
            throw InvalidJwtException("Exception from DefaultJwtParser.parse()", e)
        }
    }
}
