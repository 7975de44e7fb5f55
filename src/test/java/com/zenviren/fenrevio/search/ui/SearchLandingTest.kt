/*
 * Drives the search tab of HomeActivity against one StubBackend that the whole class shares,
 * started before the first test and closed after the last. Each test points the application at
 * that backend, starts the providers, builds the activity, and switches the bottom navigation to
 * the search tab. It then polls the shown texts until the expected ones appear. The first test
 * taps a store's logo and checks that navigation reaches the store page; the second touches the
 * search card and checks that the search screen opens.
 */
package com.zenviren.fenrevio.search.ui

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import java.time.Duration

/** The search tab of the home screen: its spotlight ad, leading stores and categories from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchLandingTest {
    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = StubBackend()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    /**
     * Each pass runs the main looper's tasks due within the next 100 ms, then reads the texts. It
     * returns them once all the wanted texts show, or once 20 s of wall time have passed. It never
     * throws, so the caller's assertion decides the result.
     */
    private fun waitFor(home: HomeActivity, vararg texts: String): List<String> {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val shown = Phone.texts(home)
            // With no texts wanted, containsAll is true, so the first pass returns.
            if (shown.containsAll(texts.toList()) || System.currentTimeMillis() > end) return shown
            Thread.sleep(50)
        }
    }

    @Test
    fun theSearchTabShowsTheSpotlightTheLeadingStoresAndCategoriesAndAStoreOpensItsPage() {
        // This is done before the providers start and the activity is built, so the screen's first
        // requests go to this backend.
        backend.pointAppAtStandIn(RuntimeEnvironment.getApplication())
        Phone.startProviders()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Setting the selected item switches tabs the same way a tap on the item does.
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.search_landing_fragment

        val texts = waitFor(home, "Laptop deals of the week", "Popular stores", "Best Buy", "Electronics")
        assertTrue(texts.toString(), texts.containsAll(listOf("Laptop deals of the week", "Popular stores", "Best Buy", "Electronics")))

        val stores = home.findViewById<RecyclerView>(R.id.search_landing_merchants_container)
        // Only the rows the list has laid out are children. first throws NoSuchElementException if
        // no row shows Best Buy.
        val bestBuy = (0 until stores.childCount).map { stores.getChildAt(it) }
            .first { it.findViewsWithText("Best Buy") }
        bestBuy.findViewById<View>(R.id.circle_image).performClick()
        // The backslash keeps the dollar sign literal instead of starting a Kotlin string
        // template.
        waitFor(home, "\$100 off select laptops")
        val navController = (home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController
        assertEquals(R.id.store_fragment, navController.currentDestination?.id)
    }

    @Test
    fun aTapOnTheSearchTabsSearchBarOpensTheSearchScreen() {
        backend.pointAppAtStandIn(RuntimeEnvironment.getApplication())
        Phone.startProviders()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.search_landing_fragment
        waitFor(home, "Electronics")
        Phone.touch(home, home.findViewById(R.id.search_card))
        assertEquals(R.id.search_fragment, home.getNavController().currentDestination?.id)
    }

    /**
     * This is a one-argument overload beside the platform's three-argument method. A match is a
     * text view whose text contains the given text, ignoring case, so a longer store name would
     * also count.
     */
    private fun View.findViewsWithText(text: String): Boolean {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.isNotEmpty()
    }
}
