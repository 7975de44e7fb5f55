package com.zenviren.fenrevio.home

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubBackend

/** The home screen's feed, from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    private fun waitFor(activity: Activity, condition: () -> Boolean) {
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

    @Test
    fun theHomeFeedShowsTheStandInsCarousels() {
        StubBackend().use { backend ->
            val home = home(backend)
            val recycler = home.findViewById<RecyclerView>(R.id.recommender_list_recycler)
            waitFor(home) { (recycler.adapter?.itemCount ?: 0) > 0 && Phone.texts(home).contains("Trending Offers") }
            assertTrue(Phone.texts(home).toString(), Phone.texts(home).contains("Trending Offers"))
            // A guest is offered to sign in from the greeting.
            assertTrue(home.findViewById<View>(R.id.homepage_greeting_anonymous_rewards_btn).isShown)
        }
    }

    @Test
    fun aTapOnTheSearchFieldOpensTheSearchScreen() {
        StubBackend().use { backend ->
            val home = home(backend)
            val field = home.findViewById<View>(R.id.search_card)
            waitFor(home) { field.isShown }
            Phone.touch(home, field)
            assertEquals(R.id.search_fragment, home.getNavController().currentDestination?.id)
        }
    }
}
