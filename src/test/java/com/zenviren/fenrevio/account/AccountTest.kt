package com.zenviren.fenrevio.account

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.CoreComponentLocator
import app.account.action.AuthCallback
import app.session.SessionCookieStore
import com.fenrevio.account.auth.action.exception.AuthActionException
import com.fenrevio.core.browser.InternalBrowserActivity
import com.zenviren.fenrevio.App
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.RecaptchaService
import stubs.StubBackend

/** The account screens on the home screen, for a member signed in at the sign-in server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        const val TARGET = "5b1f3c52-0a41-4c1e-9a77-1d2f3e4a5b60"
        const val PETCO = "ae4f6085-3d74-4f41-8daa-4a5b6c7d8e93"
    }

    private val backend = StubBackend()
    private val app = RuntimeEnvironment.getApplication()
    private val core get() = CoreComponentLocator.getCoreComponent(app)
    private lateinit var home: HomeActivity

    @Before
    fun signInAndOpenHome() {
        backend.pointAppAtStandIn(app)
        // Services the app built in an earlier test are built anew from the settings.
        App::class.java.getDeclaredField("appComponent").apply { isAccessible = true }.set(app, null)
        Phone.startProviders()
        // The login step's e-mail path, with the token of a passed reCAPTCHA.
        core.authController!!.loginWithEmail("member@example.com", "member-pass-1",
            RecaptchaService.verify(app.packageName, "site-key"), object : AuthCallback<SessionCookieStore, AuthActionException> {})
        waitFor { core.authGate!!.isSignedIn() }
        home = Phone.start(Intent(app, HomeActivity::class.java)).first as HomeActivity
    }

    @After
    fun stopBackend() = backend.close()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Phone.idle()
            Thread.sleep(30)
        }
    }

    private fun navigate(id: Int, args: android.os.Bundle? = null) {
        (home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController.navigate(id, args)
        Phone.idle()
    }

    private fun favoriteTitles(): List<String> {
        val recycler = home.findViewById<RecyclerView>(R.id.favorites_recycler)
        return (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<android.widget.TextView>(R.id.merchant_title).text.toString()
        }
    }

    @Test
    fun aStoreFavoritedOnItsPageShowsInFavoritesManagementAndCanBeRemoved() {
        navigate(R.id.store_fragment, bundleOf("uuid" to PETCO))
        waitFor { Phone.texts(home).contains("Petco") }
        home.findViewById<View>(R.id.lottie_view).performClick()
        waitFor { Phone.texts(home).contains(home.getString(R.string.store_message_favorite_add)) }

        navigate(R.id.favorites_management_fragment)
        waitFor { favoriteTitles().size == 3 }
        // The member's stores from the stand-in, by title.
        assertEquals(listOf("Home Depot", "Petco", "Target"), favoriteTitles())

        val recycler = home.findViewById<RecyclerView>(R.id.favorites_recycler)
        recycler.getChildAt(2).findViewById<View>(R.id.merchant_thumbnail).performClick()
        waitFor { Phone.texts(home).contains(home.getString(R.string.merchant_removed, "Target")) }
        assertEquals(listOf("Home Depot", "Petco"), favoriteTitles())
    }

    @Test
    fun editAccountShowsTheMemberAndEditingOpensTheProfilePage() {
        navigate(R.id.edit_account_fragment)
        waitFor { Phone.texts(home).contains("member@example.com") }
        home.findViewById<View>(R.id.edit_profile_btn).performClick()
        Phone.idle()
        // A signed-in member edits on the site's profile page, in the app's browser.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(InternalBrowserActivity::class.java.name, next.component!!.className)
        assertEquals("https://secure.dealsite-stage.example/account/profile", next.getStringExtra("com.fenrevio.core.EXTRA_URL"))
    }
}
