package com.zenviren.fenrevio.rewards

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.SignInTest
import com.zenviren.fenrevio.SignInTest.Companion.type
import com.zenviren.fenrevio.rewards.ui.RewardDetailsActivity
import com.fenrevio.core.browser.InternalBrowserActivity
import com.fenrevio.eltetra.model.ElteTraError
import app.request.ElteTraApi
import app.response2.ActivateCboResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.StubBackend

/** The rewards screen, reached from the home page as the app routes it, over the backend stand-in. */
// A tall phone, which lays out the whole list.
@Config(qualifiers = "h1200dp")
@RunWith(RobolectricTestRunner::class)
class RewardsTest {
    private lateinit var backend: StubBackend
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startProcess() {
        backend = StubBackend()
        Phone.startProcess(backend)
    }

    @After
    fun stopBackend() = backend.close()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Phone.idle()
            Thread.sleep(50)
        }
    }

    /**
     * The member's rewards: signed in by e-mail, the home screen that onboarding opens, its home page's
     * rewards button once the balance shows on it.
     */
    private fun openRewardsAsMember(): HomeActivity {
        val onboarding = SignInTest.openEmailForm()
        onboarding.type(R.id.emailEt, "member@example.com")
        onboarding.type(R.id.passwordEt, "member-pass-1")
        onboarding.findViewById<View>(R.id.loginBtn).performClick()
        waitFor { onboarding.isFinishing }
        val (home, _) = Phone.start(shadowOf(app).nextStartedActivity)
        val button = home.findViewById<View>(R.id.homepage_greeting_rewards_btn)
        waitFor { Phone.texts(home).contains("$17.45") }
        // The member's greeting shows the balance in place of the guest's sign-in button.
        assertTrue(!home.findViewById<View>(R.id.homepage_greeting_anonymous_rewards_btn).isShown)
        button.performClick()
        Phone.idle()
        return home as HomeActivity
    }

    @Test
    fun aMemberSeesTheBalanceAndTheStandInsRewardsNewestFirst() {
        val home = openRewardsAsMember()
        waitFor { Phone.texts(home).contains("Welcome bonus") && Phone.texts(home).count { it == "Home Depot" } == 3 }
        val texts = Phone.texts(home)
        // The balance (approved, pending, sent) over the list, newest first: the activation still waiting
        // for the store, the pending one, the bonus, the approved one; the bottom navigation below.
        assertEquals(listOf("Approved rewards", "$17.45", "Pending", "$4.50", "Lifetime", "$17.45", "Redeem rewards", "Rewards",
            "Home Depot", "Activated on 12/14/2026", "Activated", "ACTIVATED",
            "Home Depot", "Activated on 12/01/2026", "$4.50", "PENDING",
            "Welcome bonus", "APPROVED", "Bonus", "$5.00",
            "Home Depot", "Activated on 10/02/2026", "$12.45", "APPROVED", "Home", "Search", "For You", "Account"), texts)

        // Redeeming opens the redeem page in the app.
        home.findViewByText("Redeem rewards").performClick()
        Phone.idle()
        val redeem = shadowOf(app).nextStartedActivity
        assertEquals(InternalBrowserActivity::class.java.name, redeem.component!!.className)
        assertTrue(redeem.extras.toString(), redeem.extras.toString().contains("/redeem"))
    }

    private fun android.app.Activity.findViewByText(text: String): View {
        val found = ArrayList<View>()
        window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.single()
    }

    @Test
    fun aRewardOpensItsDetails() {
        val home = openRewardsAsMember()
        val list = home.findViewById<RecyclerView>(R.id.rec_view)
        waitFor { Phone.texts(home).count { it == "Home Depot" } == 3 }
        // The pending activation (under the list header, after the one that waits for the store).
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.activation_card_constraint).performClick()
        Phone.idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RewardDetailsActivity::class.java.name, next.component!!.className)
        val (details, _) = Phone.start(next)
        val texts = Phone.texts(details)
        assertTrue(texts.toString(), texts.containsAll(listOf("PENDING", "Home Depot", "Online", "$89.99")))
        assertTrue(texts.toString(), texts.any { it.contains("02/15/2027") })
    }

    @Test
    fun aCashBackActivatedAfterTheListWasShownIsListedOnTheNextVisit() {
        val home = openRewardsAsMember()
        waitFor { Phone.texts(home).count { it == "Home Depot" } == 3 }
        // Home Depot's cash back is activated, as the outclick interstitial activates it.
        var activated = false
        home.appComponent.elteTraApi().activateCashBackOffer(object : ElteTraApi.ResponseCallback<ActivateCboResponse> {
            override fun onSuccess(response: ActivateCboResponse, cacheStatus: ElteTraApi.ResultSource) { activated = response.success }
            override fun onError(error: ElteTraError) {}
        }, "0a1b2c3d-0007-4000-8000-000000000007")
        waitFor { activated }
        home.onBackPressed()
        home.openRewards()
        waitFor { Phone.texts(home).count { it == "Home Depot" } == 4 }
    }

    @Test
    fun aGuestIsAskedToLogInAndGetsNoRewards() {
        val (home, _) = Phone.start(Intent(app, HomeActivity::class.java))
        (home as HomeActivity).openRewards()
        Phone.idle()
        // The stand-in answers no member without a session: the list shows the error view.
        waitFor { Phone.texts(home).contains(home.getString(R.string.error_view_title)) }
        val texts = Phone.texts(home)
        assertTrue(texts.toString(), texts.contains(home.getString(R.string.rewards_unavailable)))
        assertTrue(texts.toString(), texts.none { it == "Home Depot" })
        assertTrue(!home.findViewById<View>(R.id.rewards_header).isShown)
    }

    @Test
    fun offlineTheListWaitsForTheNetworkAndReloadsWhenItReturns() {
        val (home, _) = Phone.start(Intent(app, HomeActivity::class.java))
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network) }
        (home as HomeActivity).openRewards()
        // The guest's list fails (no member for a guest); offline, it shows the no-connection view.
        waitFor { Phone.texts(home).contains(home.getString(R.string.search_offline)) }
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network) }
        // Back online, the list loads again by itself: it fails again, now as an error.
        waitFor { Phone.texts(home).contains(home.getString(R.string.error_view_title)) }
        assertTrue(Phone.texts(home).toString(), !Phone.texts(home).contains(home.getString(R.string.search_offline)))
    }
}
