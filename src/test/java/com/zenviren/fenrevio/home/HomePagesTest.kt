/*
 * Drives HomeActivity against a StubBackend to reach the pages of the home section. These are the
 * For You tab and its deal-alert switch, For You's error and offline states, and the category
 * offer lists reached by a chip or by showDialog with a NativeDestination. It also covers the
 * modular pages opened from a ModularDestination. Each test opens its own backend, starts the
 * process with it through home, then uses waitFor until the expected text or view appears before
 * asserting. Texts are matched whole against Phone.texts, and tap climbs to a clickable ancestor
 * because the view that shows a label may not itself be clickable.
 */
package com.zenviren.fenrevio.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.Settings
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.ModularDestination
import search.NativeDestination
import stubs.StubBackend

/** The home part's pages (For You, category offers, modular pages), reached from the home screen. */
@RunWith(RobolectricTestRunner::class)
class HomePagesTest {

    /**
     * Polls for up to 15 s with an idle and a 50 ms sleep per round; a timeout is silent, so the
     * assertion after it fails instead.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            Phone.idle()
            Thread.sleep(50)
        }
        Phone.idle()
    }

    private fun home(backend: StubBackend): HomeActivity {
        Phone.startProcess(backend)
        return Phone.start(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).first as HomeActivity
    }

    /**
     * contains on the collection of texts is a whole-string match, not a substring search.
     */
    private fun shows(activity: Activity, text: String): Boolean = Phone.texts(activity).contains(text)

    /** Taps [text] on the screen: the view that shows it, or the nearest clickable one around it. */
    private fun tap(activity: Activity, text: String) {
        // Throws if no view shows the text; the climb casts each parent to View, so running past
        // the root without finding a clickable view throws ClassCastException.
        var view = Phone.viewWithText(activity, text)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        Phone.idle()
    }

    @Test
    fun theForYouTabShowsTheStandInsPicks() {
        StubBackend().use { backend ->
            val home = home(backend)
            // Setting selectedItemId switches tabs through the bottom navigation as a user's tap
            // would.
            home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.for_you_fragment
            waitFor { shows(home, "Top picks for you") }
            // Both the section header and the picks title must be present; the message prints all
            // texts if not.
            assertTrue(Phone.texts(home).toString(), shows(home, "Just for you") && shows(home, "Top picks for you"))
        }
    }

    @Test
    fun theForYouDealAlertSwitchOpensTheAppsNotificationSettings() {
        StubBackend().use { backend ->
            val home = home(backend)
            home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.for_you_fragment
            // The toggle may not exist until the page inflates, so the null-safe check compares
            // with true.
            waitFor { home.findViewById<View>(R.id.notification_toggle)?.isShown == true }
            // The switch is labelled, with its icon.
            assertTrue(Phone.texts(home).toString(), shows(home, "Deal alerts"))
            // The icon must have a drawable set, not merely exist.
            assertNotNull(home.findViewById<ImageView>(R.id.deal_alert_icon).drawable)
            home.findViewById<View>(R.id.notification_toggle).performClick()
            // With notification channels, the system's settings of the app hold the switch.
            val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            // nextStartedActivity is null if nothing was started; the safe call then yields a null
            // action and the assertion fails instead of crashing.
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings?.action)
        }
    }

    @Test
    fun aForYouPageThatFailsToLoadShowsTheErrorView() {
        StubBackend().use { backend ->
            val home = home(backend)
            // The stand-in refuses an offer that it does not hold.
            home.getNavController().navigate(R.id.for_you_fragment, bundleOf("offerUuid" to "no-such-offer"))
            // The error view has to become visible, and the list must then be hidden, so the two
            // states never show together.
            waitFor { home.findViewById<View>(R.id.for_you_error)?.isShown == true }
            assertTrue(home.findViewById<View>(R.id.for_you_error).isShown)
            assertTrue(!home.findViewById<View>(R.id.recycler).isShown)
        }
    }

    @Test
    fun aForYouPageThatFailsOfflineReloadsWhenTheNetworkReturns() {
        StubBackend().use { backend ->
            val connectivity = shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java))
            // Both the detailed state and the state are DISCONNECTED, and the network type is
            // TYPE_WIFI.
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
            val home = home(backend)
            home.getNavController().navigate(R.id.for_you_fragment, bundleOf("offerUuid" to "no-such-offer"))
            waitFor { home.findViewById<View>(R.id.for_you_offline)?.isShown == true }
            assertTrue(home.findViewById<View>(R.id.for_you_offline).isShown)
            // The network returns: the page loads again, and this time its failure is an error.
            connectivity.networkCallbacks.toList().forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
            // The reload still fails, because the offer is unknown, but online it must show the
            // error view, and the offline view must be gone.
            waitFor { home.findViewById<View>(R.id.for_you_error).isShown }
            assertTrue(home.findViewById<View>(R.id.for_you_error).isShown && !home.findViewById<View>(R.id.for_you_offline).isShown)
        }
    }

    @Test
    fun aCategoryChipOfTheHomeFeedListsTheCategorysOffers() {
        StubBackend().use { backend ->
            val home = home(backend)
            // The chip is found by its text, so the feed must have loaded its categories before
            // the tap.
            waitFor { Phone.viewWithText(home, "Electronics") != null }
            // tap climbs from the label to the chip's nearest clickable view.
            tap(home, "Electronics")
            waitFor { shows(home, "Headphones up to 30% off") }
            // Both the offer count and an offer title must show.
            assertTrue(Phone.texts(home).toString(), shows(home, "3 offers available") && shows(home, "Headphones up to 30% off"))
        }
    }

    @Test
    fun aCategoryThatFailsToLoadShowsTheErrorView() {
        StubBackend().use { backend ->
            val home = home(backend)
            // The stand-in refuses a category that it does not hold.
            home.showDialog(NativeDestination("no-such-category", "Nothing"))
            // The failure must show the generic error text and never the offline text.
            waitFor { shows(home, "Something went wrong") }
            assertTrue(Phone.texts(home).toString(), shows(home, "Something went wrong") && !shows(home, "You are offline"))
        }
    }

    @Test
    fun aCategoryWithoutOffersShowsTheEmptyView() {
        StubBackend().use { backend ->
            val home = home(backend)
            // A category that StubBackend holds without offers: the empty text must show and the
            // error text must not, so an empty list is not taken for a failure.
            home.showDialog(NativeDestination("travel", "Travel"))
            waitFor { shows(home, "No offers here yet") }
            assertTrue(Phone.texts(home).toString(), shows(home, "No offers here yet") && !shows(home, "Something went wrong"))
        }
    }

    @Test
    fun aModularCategoryOpensItsModularPage() {
        StubBackend().use { backend ->
            val home = home(backend)
            // A modular category's destination, as CategoriesViewModel.destinationFor gives it.
            home.showDialog(ModularDestination("gift-guide"))
            // The collection header appears only after the modular page has loaded.
            waitFor { shows(home, "Top gift deals") }
            // Both the page title and a collection header must be visible.
            assertTrue(Phone.texts(home).toString(), shows(home, "Gift Guide") && shows(home, "Top gift deals"))
        }
    }

    @Test
    fun theChevronOfAModularPagesOfferCollectionOpensTheCategorysOffers() {
        StubBackend().use { backend ->
            val home = home(backend)
            home.showDialog(ModularDestination("gift-guide"))
            waitFor { shows(home, "Top gift deals") }
            // The chevron of the collection "Top gift deals" (the stand-in's electronics, view all).
            val chevron = (Phone.viewWithText(home, "Top gift deals")!!.parent as View).findViewById<View>(R.id.large_header_icon)
            // The chevron is looked up inside the header text's parent, so it is the one beside
            // this collection's title and not another header's.
            assertTrue(chevron.isShown)
            chevron.performClick()
            waitFor { shows(home, "3 offers available") }
            // The offer count confirms the category loaded; the destination id confirms the
            // navigation went to the offers page.
            assertEquals(R.id.offers_fragment, home.getNavController().currentDestination?.id)
        }
    }
}
