package com.zenviren.fenrevio.prinevik.ui

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import location.ShadowLocationServices
import navigation.NavigationListener
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.StubBackend
import java.net.URI
import java.time.Duration

/**
 * The in-store page (stores with in-store deals near the phone), opened from search's in-store
 * category and answered by the backend stand-in; the phone's fixes come from Robolectric's location
 * manager through the app's fused location source.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
class PrineVikTest {
    companion object {
        private lateinit var backend: StubBackend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = StubBackend()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startApp() {
        backend.pointAppAtStandIn(app)
        // Radar's approximate (IP) location goes to the stand-in, which knows none.
        app.getSharedPreferences("RadarSDK", 0).edit().putString("host", backend.restUrl.removeSuffix("/")).commit()
        Phone.startProviders()
    }

    private fun waitUntil(home: HomeActivity, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
        throw AssertionError("timed out: " + Phone.texts(home))
    }

    /** Location allowed, and the phone's fix (Robolectric's location manager) at this place. */
    private fun phoneAt(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).also {
            it.latitude = latitude; it.longitude = longitude; it.time = System.currentTimeMillis()
        })
        Phone.idle() // the fix reaches the app's listeners on the main thread
    }

    /** Search's in-store category, as a user finds it by typing. */
    private fun openInStorePage(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        (home as NavigationListener).openSearch()
        Phone.idle()
        home.findViewById<EditText>(R.id.search_field).setText("In-Store")
        waitUntil(home) { Phone.texts(home).contains("In-Store Deals") }
        val results = home.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until results.childCount).map { results.getChildAt(it) as TextView }.first { it.text == "In-Store Deals" }.performClick()
        val navController = (home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController
        assertEquals(R.id.prine_vik_fragment, navController.currentDestination?.id)
        return home
    }

    @Test
    fun theInStoreCategoryShowsTheStoresAndDealsNearThePhone() {
        phoneAt(30.60, -97.70)
        val home = openInStorePage()

        waitUntil(home) { Phone.texts(home).contains("Stores near you") }
        val texts = Phone.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("In-store deals near you", "Target", "1 in-store deal · 21.8 km",
            "Best Buy", "1 in-store deal · 23.5 km", "Deals to use in store", "\$10 Off", "\$20 Off")))
        assertFalse(texts.toString(), texts.contains("Petco"))
        assertTrue(home.findViewById<Chip>(R.id.near_me_chip).isChecked)
    }

    @Test
    fun turningNearMeOffListsTheStoresNearTheApproximatePlaceInstead() {
        phoneAt(30.60, -97.70)
        val home = openInStorePage()
        waitUntil(home) { Phone.texts(home).contains("Stores near you") }

        home.findViewById<Chip>(R.id.near_me_chip).performClick()
        // Radar knows no approximate place here, so it is the app's default one
        waitUntil(home) { Phone.texts(home).contains("Petco") }
        assertTrue(Phone.texts(home).containsAll(listOf("1 in-store deal · 1.9 km", "1 in-store deal · 2.2 km")))
        assertFalse(home.findViewById<Chip>(R.id.near_me_chip).isChecked)
    }

    @Test
    fun anAnswerIsKeptUntilThePhoneMovesMoreThanAMile() {
        phoneAt(30.60, -97.70)
        val home = openInStorePage()
        waitUntil(home) { Phone.texts(home).contains("1 in-store deal · 21.8 km") }
        val shopping = home.findViewById<ViewGroup>(R.id.filters_chip_group).findViewWithTag<Chip>("retail")

        // half a kilometre on: a new kind of store is asked for, all stores are the answer kept
        phoneAt(30.605, -97.70)
        shopping.performClick()
        waitUntil(home) { Phone.texts(home).contains("1 in-store deal · 22.4 km") }
        shopping.performClick()
        waitUntil(home) { Phone.texts(home).contains("1 in-store deal · 21.8 km") }

        // four kilometres on: the kept answers are asked for again
        phoneAt(30.57, -97.70)
        shopping.performClick()
        waitUntil(home) { Phone.texts(home).contains("1 in-store deal · 18.5 km") }
    }

    @Test
    fun withoutLocationPermissionThePageAsksForItAndListsTheStoresNearTheDefaultPlace() {
        val home = openInStorePage()

        waitUntil(home) { Phone.texts(home).contains("Stores near you") }
        // the approximate place is unknown, so the stores are those near the app's default place
        val texts = Phone.texts(home)
        assertTrue(texts.toString(), texts.containsAll(listOf("Petco", "1 in-store deal · 1.9 km", "Target", "1 in-store deal · 2.2 km")))
        assertFalse(home.findViewById<Chip>(R.id.near_me_chip).isChecked)

        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt.isShowing)
        val promptViews = ArrayList<View>()
        fun walk(view: View) {
            promptViews.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(prompt.window!!.decorView)
        val promptTexts = promptViews.filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(promptTexts.toString(), promptTexts.containsAll(listOf(home.getString(R.string.shopping_local),
            home.getString(R.string.location_description), home.getString(R.string.enable_location))))

        // its button is the call to action, which asks the system for the permission
        val callToAction = promptViews.filterIsInstance<MaterialButton>().single { it.isShown }
        assertEquals(home.getString(R.string.enable_location), callToAction.text.toString())
        callToAction.performClick()
        Phone.idle()
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @Test
    fun aKindOfStoreWithNoDealsNearbyShowsTheEmptyViewAndKeepsTheFilters() {
        phoneAt(30.27, -97.74)
        val home = openInStorePage()
        waitUntil(home) { Phone.texts(home).contains("Stores near you") }

        val dining = home.findViewById<ViewGroup>(R.id.filters_chip_group).findViewWithTag<Chip>("dining")
        dining.performClick()
        waitUntil(home) { (home.findViewById<View>(R.id.image_text_title).parent as View).isShown }
        assertFalse(home.findViewById<View>(R.id.recycler_view).isShown)
        assertTrue(home.findViewById<View>(R.id.chips_scroll_view).isShown)

        // unchecking the kind of store lists every store again
        dining.performClick()
        waitUntil(home) { Phone.texts(home).contains("Petco") }
        assertFalse((home.findViewById<View>(R.id.image_text_title).parent as View).isShown)
    }

    @Test
    fun aFailedLoadShowsTheErrorView() {
        // The stand-in stops answering: App builds its GraphQL client off the main thread as it
        // starts, so the client may hold the stand-in's address already. It answers again after.
        val port = URI(backend.restUrl).port
        backend.close()
        try {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            (home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment).navController
                .navigate(R.id.prine_vik_fragment)

            waitUntil(home) { Phone.texts(home).contains(home.getString(R.string.error_view_title)) }
            assertFalse(Phone.texts(home).contains(home.getString(R.string.search_offline)))
            assertFalse(home.findViewById<View>(R.id.recycler_view).isShown)
            assertFalse(home.findViewById<View>(R.id.chips_scroll_view).isShown)
        } finally {
            backend = StubBackend(port)
        }
    }
}
