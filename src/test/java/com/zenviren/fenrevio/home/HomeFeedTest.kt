/*
 * Starts HomeActivity against a StubBackend and checks the home feed: its carousel title, the
 * sign-in button on a guest's greeting, an in-store card that drops its labels when bound again,
 * and the search card's route to the search screen. Each test holds its own StubBackend in a use
 * block, so the backend is closed when the block ends. Each test then calls home, which starts the
 * process with that backend before it starts the activity. Loads that finish later are awaited
 * with waitFor, which polls a condition instead of asserting at once.
 */
package com.zenviren.fenrevio.home

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.LayoutIds
import app.databinding2.GridCardBinding
import app.evvaria.CollapsibleOfferViewHolder
import com.fenrevio.eltetra.model.MerchantCollapsedOfferPreview
import com.fenrevio.eltetra.model.MerchantPreview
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

    /**
     * Polls the condition for up to 15 s, calling Phone.idle and sleeping 50 ms between checks; on
     * timeout it returns without failing, so the caller's assertion reports the problem.
     */
    private fun waitFor(activity: Activity, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            Phone.idle()
            Thread.sleep(50)
        }
        // A last idle runs even when the condition held at once, so the caller asserts after this
        // round of work too.
        Phone.idle()
    }

    private fun home(backend: StubBackend): HomeActivity {
        Phone.startProcess(backend)
        // Phone.start returns a pair whose first element is cast to HomeActivity; any other
        // activity there throws ClassCastException.
        return Phone.start(Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)).first as HomeActivity
    }

    @Test
    fun theHomeFeedShowsTheStandInsCarousels() {
        StubBackend().use { backend ->
            val home = home(backend)
            val recycler = home.findViewById<RecyclerView>(R.id.recommender_list_recycler)
            // Waits until the recycler has at least one item and the title text is present; a null
            // adapter counts as zero items.
            waitFor(home) { (recycler.adapter?.itemCount ?: 0) > 0 && Phone.texts(home).contains("Trending Offers") }
            // The message argument lists every visible text when the title is missing.
            assertTrue(Phone.texts(home).toString(), Phone.texts(home).contains("Trending Offers"))
            // A guest is offered to sign in from the greeting.
            assertTrue(home.findViewById<View>(R.id.homepage_greeting_anonymous_rewards_btn).isShown)
        }
    }

    @Test
    fun aRecycledInStoreCardShowsNoLabelsOfItsLastStore() {
        StubBackend().use { backend ->
            val home = home(backend)
            // Inflates the card with attachToRoot false, so the throwaway FrameLayout only
            // supplies layout params.
            val card: GridCardBinding = DataBindingUtil.inflate(LayoutInflater.from(home), LayoutIds.instore_offer_card, FrameLayout(home), false)
            val holder = CollapsibleOfferViewHolder(card, home, home.appComponent.locationRepository()) {}
            val store = MerchantPreview("m1", "", null, "Target")
            // The first bind carries one label and must give one grid child.
            holder.bind(MerchantCollapsedOfferPreview(store, "1 in-store deal", listOf("Curbside"), null))
            assertEquals(1, card.gridLayout.childCount)
            // Binding the same holder again stands for recycling: with an empty label list the
            // grid must end with zero children, so the previous bind's children are cleared rather
            // than kept.
            holder.bind(MerchantCollapsedOfferPreview(store, "1 in-store deal", emptyList(), null))
            assertEquals(0, card.gridLayout.childCount)
        }
    }

    @Test
    fun aTapOnTheSearchFieldOpensTheSearchScreen() {
        StubBackend().use { backend ->
            val home = home(backend)
            val field = home.findViewById<View>(R.id.search_card)
            waitFor(home) { field.isShown }
            Phone.touch(home, field)
            // No wait follows the touch, so the navigation must already have happened when
            // Phone.touch returns.
            assertEquals(R.id.search_fragment, home.getNavController().currentDestination?.id)
        }
    }
}
