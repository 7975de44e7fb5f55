/*
 * Drives the search screen inside HomeActivity, with one StubBackend shared by every test in the
 * class. Each test opens search through NavigationListener and types into the search field. It
 * waits for the progress bar to hide, then asserts on the visible texts collected by Phone.texts.
 * Before each test the application is pointed at the backend and the content providers are
 * started, all before the lazily built HomeActivity exists.
 */
package com.fenrevio.search.ui

import android.os.Looper
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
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
import navigation.NavigationListener
import stubs.StubBackend
import java.time.Duration

/** The search screen on the home screen, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        /**
         * lateinit because startBackend assigns it before any test runs; it is closed once, after
         * the last test.
         */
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
        // This runs before home is first read, so the activity is built against the backend and
        // the started providers.
        backend.pointAppAtStandIn(RuntimeEnvironment.getApplication())
        Phone.startProviders()
    }

    /**
     * JUnit creates a new instance for each test, so each test builds its own HomeActivity, and
     * only after startApp.
     */
    private val home by lazy { Robolectric.buildActivity(HomeActivity::class.java).setup().get() }

    private val navController
        get() = (home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController

    /** The home page's search field asks the home screen to open the search, as this does. */
    private fun openSearch() {
        (home as NavigationListener).openSearch()
        Phone.idle()
    }

    private fun type(text: String) {
        // Setting the text starts the query, and the hidden progress bar signals that results
        // arrived. If the bar never shows, the wait ends after the first round.
        home.findViewById<EditText>(R.id.search_field).setText(text)
        waitUntil { !home.findViewById<android.view.View>(R.id.progress_bar).isShown }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        do {
            // Each round moves the looper's clock on by 100 ms so delayed posts can run, then
            // sleeps 50 ms for background threads. It throws after 20 seconds of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("timed out")
    }

    private fun texts() = Phone.texts(home)

    @Test
    fun aStoreNameListsTheMatchingStoresOpensTheChosenOneAndRemembersIt() {
        openSearch()
        type("Ta")
        val texts = texts()
        // The message prints every text so a failure shows what was on screen. The index check
        // puts the Stores heading above the Target row.
        assertTrue(texts.toString(), texts.containsAll(listOf("Stores", "Target", "Tailored Threads", "Taco Town")))
        assertTrue(texts.indexOf("Stores") < texts.indexOf("Target"))

        val results = home.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until results.childCount).map { results.getChildAt(it) as android.widget.TextView }
            .first { it.text == "Tailored Threads" }.performClick()
        // The offer text appearing marks the store page as loaded.
        waitUntil { texts().contains("20% off sitewide") }
        assertEquals(R.id.store_fragment, navController.currentDestination?.id)

        navController.popBackStack()
        // The store page is popped, so the test waits for the search field to exist again.
        waitUntil { home.findViewById<EditText>(R.id.search_field) != null }
        type("")
        // With the query cleared, the store just opened must come back under recent searches.
        waitUntil { texts().contains("Tailored Threads") }
        assertTrue(texts().containsAll(listOf("Recent searches", "Tailored Threads")))
    }

    @Test
    fun aSearchWithNoMatchSaysSoAndAnEmptyQueryShowsNoResults() {
        openSearch()
        type("zzz")
        // The no-results string is formatted with the query, so it must contain zzz.
        assertTrue(texts().toString(), texts().contains(home.getString(R.string.search_no_results, "zzz")))
        type("")
        // An empty query empties the adapter and does not show a no-results line for the blank
        // query.
        assertEquals(0, home.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
        assertTrue(texts().none { it == home.getString(R.string.search_no_results, "") })
    }
}
