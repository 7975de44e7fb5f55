/*
 * Exercises the home screen's account tab, favorites management, edit account and store pages
 * against a StubBackend that Phone.startProcess wires in before each test and stopBackend closes
 * after it. Members are signed in by calling the auth controller's e-mail login directly with a
 * reCAPTCHA token and then polling the auth gate; guests skip that step. Network answers arrive
 * asynchronously, so assertions about them go through waitFor, which keeps idling the main looper
 * until a condition holds. Activities the screens start are read back from Robolectric's
 * application shadow rather than launched.
 */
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
import com.fenrevio.authentication.ui.OnboardingActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.debug.ui.DebugActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.RecaptchaService
import stubs.StubBackend
import onboarding.OnboardingScreen

/** The account screens on the home screen, for a member signed in at the sign-in server's stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        /**
         * Uuid of a store the member has not favorited yet; after favoriting it on its page, the
         * favorites list grows from two entries to three.
         */
        const val PETCO = "ae4f6085-3d74-4f41-8daa-4a5b6c7d8e93"
    }

    /**
     * JUnit creates a fresh test instance per test method, so each test gets its own StubBackend,
     * which is passed to Phone.startProcess before the test and closed after it.
     */
    private val backend = StubBackend()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, not a stored value, so each access looks the core component up again after
     * Phone.startProcess has set up the process.
     */
    private val core get() = CoreComponentLocator.getCoreComponent(app)
    private lateinit var home: HomeActivity

    @Before
    fun startProcess() {
        Phone.startProcess(backend)
    }

    private fun openHome() {
        // Phone.start returns the activity as a general type, so it is cast to reach
        // HomeActivity's members; the started-next intent is ignored.
        home = Phone.start(Intent(app, HomeActivity::class.java)).first as HomeActivity
    }

    private fun signInAndOpenHome() {
        // The login step's e-mail path, with the token of a passed reCAPTCHA.
        core.authController!!.loginWithEmail("member@example.com", "member-pass-1",
            RecaptchaService.verify(app.packageName, "site-key"), object : AuthCallback<SessionCookieStore, AuthActionException> {})
        waitFor { core.authGate!!.isSignedIn() }
        openHome()
    }

    @After
    fun stopBackend() = backend.close()

    /**
     * Polls done until it returns true, idling the main looper and sleeping 30 ms between checks
     * so posted callbacks can run. It throws IllegalStateException "timed out" once 20 seconds
     * have passed; a condition that turns true on the third check returns after about 60 ms plus
     * idle time.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Phone.idle()
            Thread.sleep(30)
        }
    }

    /**
     * Navigates through the NavController of the home_nav_host fragment, reaching destinations the
     * bottom tabs do not offer; args carries arguments such as a store uuid, and the idle lets the
     * new fragment attach.
     */
    private fun navigate(id: Int, args: android.os.Bundle? = null) {
        (home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController.navigate(id, args)
        Phone.idle()
    }

    /**
     * Reads each merchant_title in child order from the rows currently attached to the recycler.
     * Returns an empty list while no favorites recycler is in the layout, so waitFor can poll
     * before the screen opens; rows that are not attached are not counted.
     */
    private fun favoriteTitles(): List<String> {
        val recycler = home.findViewById<RecyclerView>(R.id.favorites_recycler) ?: return emptyList()
        return (0 until recycler.childCount).map {
            recycler.getChildAt(it).findViewById<android.widget.TextView>(R.id.merchant_title).text.toString()
        }
    }

    /** Taps the account tab of the bottom navigation. */
    private fun openAccountTab() {
        // Setting selectedItemId goes through the same selection handling as a user's tap on the
        // tab.
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.account_fragment
        Phone.idle()
    }

    /** The row of the account tab that shows [text]. */
    private fun row(text: String): View = home.window.decorView.findViewsWithText(text).parent as View

    /**
     * Wraps View.findViewsWithText, which takes an output list; single() throws when the text is
     * shown by no view or by more than one, so row fails on a missing or repeated label.
     */
    private fun View.findViewsWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    @Test
    fun theAccountTabShowsTheSignedInMemberAndLeadsToTheirFavorites() {
        signInAndOpenHome()
        openAccountTab()
        // The member's name comes from their profile, which the tab fetches once the session is refreshed.
        waitFor { Phone.texts(home).containsAll(listOf("Mia", "member@example.com")) }
        // The your_account text is the guest's header, so its absence shows the tab switched to
        // the signed-in member's view.
        assertFalse(Phone.texts(home).contains(home.getString(R.string.your_account)))
        row(home.getString(R.string.favorites)).performClick()
        // Favorites load asynchronously, so the test waits until both rows are attached before
        // comparing titles in display order.
        waitFor { favoriteTitles().size == 2 }
        assertEquals(listOf("Home Depot", "Target"), favoriteTitles())
    }

    @Test
    fun aGuestsAccountTabOffersJoiningAndTheirFavoritesAreRefused() {
        openHome()
        openAccountTab()
        assertTrue(Phone.texts(home).contains(home.getString(R.string.your_account)))
        assertTrue(Phone.texts(home).contains(home.getString(R.string.sign_in)))
        // Join now starts onboarding with the JOIN_NOW destination extra; the home activity stays
        // open, so the debug row can be tapped afterwards.
        Phone.viewWithText(home, home.getString(R.string.login_value_prop_join_now))!!.performClick()
        val join = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, join.component!!.className)
        assertEquals(OnboardingScreen.JOIN_NOW, join.getSerializableExtra("destination"))
        row(home.getString(R.string.debug_menu)).performClick()
        assertEquals(DebugActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Favorite stores are a member's: the stand-in refuses a guest's, and the screen offers a retry.
        navigate(R.id.favorites_management_fragment)
        // The error_states view may not exist until the fragment inflates, hence the safe call
        // that reads as false until it is shown.
        waitFor { home.findViewById<View>(R.id.error_states)?.isShown == true }
        assertFalse(home.findViewById<View>(R.id.favorites_mgmt_content).isShown)
    }

    @Test
    fun aGuestWhoSignsInFromTheAccountTabSeesTheirNameOnReturn() {
        // Built with an ActivityController instead of Phone.start so the same activity instance
        // can later be paused, stopped and resumed, as when onboarding covers the tab and then
        // closes.
        val tab = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        home = tab.get()
        Phone.idle()
        openAccountTab()
        Phone.viewWithText(home, home.getString(R.string.sign_in))!!.performClick()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Moves home out of the foreground, as when onboarding covers it, before the sign-in
        // happens.
        tab.pause().stop()
        // The login step signs the guest in, then closes, and the tab shows again.
        core.authController!!.loginWithEmail("member@example.com", "member-pass-1",
            RecaptchaService.verify(app.packageName, "site-key"), object : AuthCallback<SessionCookieStore, AuthActionException> {})
        waitFor { core.authGate!!.isSignedIn() }
        // Brings the same instance back to the foreground; the tab is expected to show the new
        // member after resuming without being recreated.
        tab.restart().start().resume()
        waitFor { Phone.texts(home).containsAll(listOf("Mia", "member@example.com")) }
    }

    @Test
    fun theHelpLegalAndPrivacyRowsOpenTheirPagesInTheAppsBrowser() {
        openHome()
        openAccountTab()
        // Each label's row is tapped in turn, and the URL extra of the browser intent it starts is
        // collected, so the resulting list keeps the order of these labels.
        val pages = listOf(R.string.help_and_faq, R.string.privacy_policy, R.string.terms_and_conditions,
            R.string.do_not_sell_my_info, R.string.accessibility_statement).map {
            row(home.getString(it)).performClick()
            val page = shadowOf(app).nextStartedActivity
            assertEquals(InternalBrowserActivity::class.java.name, page.component!!.className)
            page.getStringExtra("com.fenrevio.core.EXTRA_URL")
        }
        assertEquals(listOf("https://help.shopdeals.example/s/", "https://www.coupons.example/static/privacy?plain=true",
            "https://www.coupons.example/static/terms?plain=true", "https://www.coupons.example/static/do-not-sell?plain=true",
            "https://www.coupons.example/static/accessibility?plain=true"), pages)
    }

    @Test
    fun loggingOutOfTheAccountTabSignsOutAndOpensTheLoginStep() {
        signInAndOpenHome()
        openAccountTab()
        // The tab refreshes the session as it opens; the member logs out once that has answered.
        waitFor { Phone.texts(home).contains("member@example.com") }
        // Roughly one more second of idling, as 20 rounds of idle plus a 50 ms sleep, before
        // logging out.
        repeat(20) { Phone.idle(); Thread.sleep(50) }
        row(home.getString(R.string.log_out)).performClick()
        // The sign-out goes to the sign-in server; the login step opens at once, then the home screen.
        waitFor { !core.authGate!!.isSignedIn() }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        assertEquals(OnboardingScreen.LOGIN, next.getSerializableExtra("destination"))
        // Logging out finishes the home activity as well as starting the login step.
        assertTrue(home.isFinishing)
    }

    @Test
    fun aStoreFavoritedOnItsPageShowsInFavoritesManagementAndCanBeRemoved() {
        signInAndOpenHome()
        // The store page takes the store's uuid as its argument.
        navigate(R.id.store_fragment, bundleOf("uuid" to PETCO))
        waitFor { Phone.texts(home).contains("Petco") }
        // lottie_view is the page's favorite control; the store_message_favorite_add text confirms
        // the backend accepted the add.
        home.findViewById<View>(R.id.lottie_view).performClick()
        waitFor { Phone.texts(home).contains(home.getString(R.string.store_message_favorite_add)) }

        navigate(R.id.favorites_management_fragment)
        waitFor { favoriteTitles().size == 3 }
        // The member's stores from the stand-in, by title.
        assertEquals(listOf("Home Depot", "Petco", "Target"), favoriteTitles())

        val recycler = home.findViewById<RecyclerView>(R.id.favorites_recycler)
        // Child 2 is the third row in the order asserted just above; tapping its thumbnail removes
        // that store, and the merchant_removed message is formatted with that store's title.
        recycler.getChildAt(2).findViewById<View>(R.id.merchant_thumbnail).performClick()
        waitFor { Phone.texts(home).contains(home.getString(R.string.merchant_removed, "Target")) }
        assertEquals(listOf("Home Depot", "Petco"), favoriteTitles())
    }

    @Test
    fun editAccountShowsTheMemberAndEditingOpensTheProfilePage() {
        signInAndOpenHome()
        navigate(R.id.edit_account_fragment)
        // The member's full name and postal code, from their profile.
        waitFor { Phone.texts(home).containsAll(listOf("member@example.com", "Mia Member", "94105")) }
        home.findViewById<View>(R.id.edit_profile_btn).performClick()
        Phone.idle()
        // A signed-in member edits on the site's profile page, in the app's browser.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(InternalBrowserActivity::class.java.name, next.component!!.className)
        // The profile page URL is passed to the app's browser in the EXTRA_URL string extra.
        assertEquals("https://secure.dealsite-stage.example/account/profile", next.getStringExtra("com.fenrevio.core.EXTRA_URL"))
    }
}
