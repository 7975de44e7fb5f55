/*
 * Runs the app's real DalsaVioViewModel under Robolectric, wired from the core component. It asks
 * for the search-landing placement and polls until its LiveData holds a value. One backend serves
 * every test in the class: it starts once before them and closes once after them.
 */
package ads

import android.os.Looper
import app.CoreComponentLocator
import app.dalsavio.AdPreviewFetcher
import app.tracking.ThirdPartyTrackingClient
import com.fenrevio.eltetra.model.AdPlacementLocation
import com.fenrevio.eltetra.model.OfferAdPreview
import com.zenviren.fenrevio.Phone
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import java.time.Duration

/** The search screen's spotlight ad, from the backend stand-in, with the app's own collaborators. */
@RunWith(RobolectricTestRunner::class)
class DalsaVioViewModelTest {
    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = StubBackend()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    @Test
    fun theSearchScreensSpotlightIsTheAdBookedForItAndItsCardTakesTheStoresColors() {
        val app = RuntimeEnvironment.getApplication()
        // Done before the providers start and before the core component is read, so the collectors
        // built from it use the backend's address.
        backend.pointAppAtStandIn(app)
        Phone.startProviders()
        val core = CoreComponentLocator.getCoreComponent(app)
        // The !! calls fail at once if the core component has no location repository or event
        // logger.
        val viewModel = DalsaVioViewModel(app, AdPreviewFetcher(core.elteTraApi), core.locationRepository!!,
            core.pageInfoProvider, ThirdPartyTrackingClient(core.okHttpClient, core.advertisingIdTracker),
            core.amplitudeEventLogger!!)

        viewModel.loadAdPlacement(AdPlacementLocation.SEARCH_LANDING)
        // Waits up to 20 seconds. Each turn runs main-looper tasks due within 50 ms of shadow
        // time, then sleeps 20 ms of real time so background work can post its result.
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.adPlacement.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        // If the deadline passed with no value, !! throws here and the test fails.
        val placement = viewModel.adPlacement.value!!
        val ad = placement.adPreview as OfferAdPreview
        assertEquals("Laptop deals of the week", ad.headline)
        assertEquals("Best Buy", ad.merchantName)
        // The card background comes from the placement's color string, and the text color is
        // expected to be white.
        assertEquals(android.graphics.Color.parseColor("#0046BE"), placement.cardBackgroundColor)
        assertEquals(app.getColor(android.R.color.white), placement.textColor)
    }
}
