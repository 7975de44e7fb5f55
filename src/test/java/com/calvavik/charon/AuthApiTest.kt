/*
 * Runs AuthApi over CharonHttpClient against a fresh StubBackend for each test, closed by use. It
 * checks which logins and registrations succeed and which exception each refusal raises.
 */
package com.calvavik.charon

import com.calvavik.charon.exception.PasswordInsecureException
import com.calvavik.charon.exception.PrimaryOrVerifiedEmailExistsException
import com.calvavik.charon.exception.UnauthorizedException
import com.calvavik.charon.exception.UnverifiedEmailException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import stubs.StubBackend

/** The sign-in client against the sign-in server's stand-in: what it accepts and how it refuses. */
class AuthApiTest {
    /**
     * Fixed analytics cookies, sent with every login and register call.
     */
    private val analyticsCookies = Cookies.CookiesBuilder().userQualifier("uq").deviceFingerprint("fp").session("s").udid("u").build()

    @Test
    fun signsInListedAccountsAndRefusesTheRest() { StubBackend().use { backend ->
        val api = AuthApi(CharonHttpClient(backend.charonUrl))
        // The e-mail has a capital letter here yet signs in, while the registration test finds the
        // same address in lower case already taken, so the lookup ignores case.
        val session = api.login("Member@example.com", "member-pass-1", analyticsCookies)
        assertNotNull(session.unsecureJwt)
        assertNotNull(session.secureJwt)
        assertEquals("Mia", api.getProfile(session).attributes.firstName)

        // A wrong password and an unknown account raise the same UnauthorizedException.
        assertThrows(UnauthorizedException::class.java) { api.login("member@example.com", "wrong-pass-1", analyticsCookies) }
        assertThrows(UnauthorizedException::class.java) { api.login("nobody@example.com", "member-pass-1", analyticsCookies) }
        // An account whose e-mail is not verified gets a session that is not yet authenticated.
        val unverified = assertThrows(UnverifiedEmailException::class.java) {
            api.login("new.member@example.com", "new-member-2", analyticsCookies)
        }
        assertNotNull(unverified.cookies.unsecureJwt)
        assertNull(unverified.cookies.secureJwt)
    } }

    @Test
    fun signUpRefusesTakenEmailsAndCommonPasswords() { StubBackend().use { backend ->
        val api = AuthApi(CharonHttpClient(backend.charonUrl))
        assertThrows(PrimaryOrVerifiedEmailExistsException::class.java) { api.register("member@example.com", "another-pass-1", analyticsCookies) }
        // At eight characters the password passes the length check below, yet it is refused as
        // insecure.
        assertThrows(PasswordInsecureException::class.java) { api.register("fresh@example.com", "12345678", analyticsCookies) }
        // Registration checks the length before it sends anything.
        assertThrows(IllegalArgumentException::class.java) { api.register("fresh@example.com", "short", analyticsCookies) }
    } }
}
