/*
 * Opens the store page in HomeActivity's navigation graph directly by uuid and checks what it
 * shows once StubBackend has answered. The tests cover the store name with its offers and filter
 * counts, the error title for an unknown uuid, and the move to the in-store page from the In-Store
 * filter's card. The backend lives for the whole class. Before each test the application is
 * re-pointed at it and the content providers are started, ahead of the lazily built HomeActivity.
 */
package com.fenrevio.store.ui

import android.os.Looper
import androidx.core.os.bundleOf
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import java.time.Duration

/** The store page on the home screen, with its offers from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StoreTest {
    companion object {
        /**
         * The first test's assertions require the backend to answer this uuid with Tailored
         * Threads and its two offers.
         */
        private const val TAILORED_THREADS = "8c2d4e63-1b52-4d2f-8b88-2e3f4a5b6c71"
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = StubBackend()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    @Before
    fun startApp() {
        backend.pointAppAtStandIn(RuntimeEnvironment.getApplication())
        Phone.startProviders()
    }

    /**
     * Built on first use, after startApp; each test instance gets its own activity.
     */
    private val home by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup().get() }

    /** Opens a store page as the search results and the other screens do: by the store's uuid. */
    private fun openStore(uuid: String) {
        (home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController
            .navigate(R.id.store_fragment, bundleOf("uuid" to uuid))
    }

    /**
     * Unlike the search tests' helper, this never throws. After 20 seconds it returns whatever is
     * shown, so the caller's assertion, which prints the texts, reports the failure.
     */
    private fun waitForTexts(vararg texts: String): List<String> {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val shown = Phone.texts(home)
            // containsAll needs every wanted text at the same moment; order and extra texts are
            // ignored.
            if (shown.containsAll(texts.toList()) || System.currentTimeMillis() > end) return shown
            Thread.sleep(50)
        }
    }

    @Test
    fun aStorePageShowsTheStoreWithItsOffersUnderItsFilters() {
        openStore(TAILORED_THREADS)
        val texts = waitForTexts("Tailored Threads", "20% off sitewide", "Suits from \$199")
        // Besides the texts waited for, the filter label View All (2) must count both offers.
        assertTrue(texts.toString(), texts.containsAll(listOf("Tailored Threads", "View All (2)", "20% off sitewide", "Suits from \$199")))
    }

    @Test
    fun aStoreTheBackendDoesNotKnowShowsTheErrorState() {
        openStore("00000000-0000-4000-8000-000000000000")
        // The expected title comes from resources, so the check follows the app's strings.
        val error = home.getString(R.string.error_view_title)
        val texts = waitForTexts(error)
        assertTrue(texts.toString(), texts.contains(error))
    }

    @Test
    fun theInStoreDealsCardOpensTheInStorePage() {
        openStore("5b1f3c52-0a41-4c1e-9a77-1d2f3e4a5b60")
        waitForTexts("Target", "In-Store (1)")
        val filters = home.findViewById<TabLayout>(R.id.tab_layout)
        (0 until filters.tabCount).map { filters.getTabAt(it)!! }.first { it.text == "In-Store (1)" }.select()
        waitForTexts("In-store deals")
        // The button is found under the title's grandparent, so it belongs to the card showing
        // In-store deals. The !! fails the test if that title is not shown.
        Phone.viewWithText(home, "In-store deals")!!.let { (it.parent.parent as View).findViewById<View>(R.id.action_button) }.performClick()
        // Drains the looper so any work the click posted has run before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        val navController = (home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController
        assertEquals(R.id.prine_vik_fragment, navController.currentDestination?.id)
    }
}
