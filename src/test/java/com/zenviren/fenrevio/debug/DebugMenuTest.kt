/*
 * Opens DebugActivity through Phone and checks its pages and actions. Each menu button replaces
 * the fragment in R.id.container, and list pages are searched by the text of their rows. Effects
 * are checked through the core component and the preference classes the pages write to. Tests that
 * need the network wrap a StubBackend in use, so it is closed when the test body ends; two tests
 * borrow SignInTest's polling and sign-in helpers. Phone.idle follows each click whose effect is
 * posted to the main looper.
 */
package com.zenviren.fenrevio.debug

import abtest.ABTestExperiment
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.CoreComponentLocator
import app.debug.AbTestDebugFragment
import app.debug.BuildInfoFragment
import app.debug.CharonDebugFragment
import app.debug.DebugPreferencesFragment
import app.debug.OverlordDebugFragment
import app.debug.RemoteConfigDebugFragment
import app.identifiers.IdentifiersDebugFragment
import app.request.ElteTraApi
import com.fenrevio.core.browser.InternalBrowserActivity
import com.fenrevio.core.externalservices.Environment2
import com.fenrevio.core.externalservices.ExternalService
import com.fenrevio.core.preferences.GlobalPrefs
import com.fenrevio.eltetra.model.ElteTraError
import app.response2.SearchAutocompleteResponse
import com.zenviren.fenrevio.App
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.SignInTest
import com.zenviren.fenrevio.debug.ui.ComponentDemoActivity
import com.zenviren.fenrevio.debug.ui.DebugActivity
import com.zenviren.fenrevio.debug.ui.OutclickFlowDemoActivity
import com.zenviren.fenrevio.preferences.HomePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.StubBackend
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The debug menu, opened by its activity's intent as the account screen's debug row starts it. */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    /**
     * Getters, so each access reads the current application and core component rather than values
     * captured when the test instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val core get() = CoreComponentLocator.getCoreComponent(app)

    @Before
    fun startProcess() = Phone.startProviders()

    private fun openMenu() = Phone.start(Intent(app, DebugActivity::class.java)).first as DebugActivity

    /**
     * Clicks the menu button, idles so the fragment transaction commits, and returns whatever
     * fragment then fills the container, or null if none does.
     */
    private fun DebugActivity.open(button: Int): Fragment? {
        findViewById<View>(button).performClick()
        Phone.idle()
        return supportFragmentManager.findFragmentById(R.id.container)
    }

    /** The row of a list page whose first text is [key]. */
    private fun DebugActivity.row(listId: Int, key: String): View {
        val rows = findViewById<RecyclerView>(listId)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { ((it as ViewGroup).getChildAt(0) as TextView).text.toString() == key }
    }

    @Test
    fun theMenuOpensEachOfItsPagesAndClearsTheCaches() {
        val debug = openMenu()
        val pages = listOf(R.id.abtest_debug to AbTestDebugFragment::class, R.id.remote_config_debug to RemoteConfigDebugFragment::class,
            R.id.overlord_debug to OverlordDebugFragment::class, R.id.charon_debug to CharonDebugFragment::class,
            R.id.build_info to BuildInfoFragment::class, R.id.identifiers_launcher to IdentifiersDebugFragment::class,
            R.id.preferences to DebugPreferencesFragment::class)
        // Each page is opened, checked and popped with back before the next button is clicked, so
        // only one page fills the container at a time.
        for ((button, page) in pages) {
            val shown = debug.open(button)!!
            assertEquals(page, shown::class)
            assertTrue(shown.requireView().isShown)
            debug.onBackPressed()
            Phone.idle()
        }
        debug.findViewById<View>(R.id.component_demo).performClick()
        assertEquals(ComponentDemoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        debug.findViewById<View>(R.id.outclick_flow_demo).performClick()
        assertEquals(OutclickFlowDemoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        debug.findViewById<View>(R.id.clear_cache).performClick()
        Phone.idle()
        // The visible texts are passed as the failure message, so a failed check prints what the
        // screen showed.
        assertTrue(Phone.texts(debug).toString(), "Clearing caches" in Phone.texts(debug))
    }

    @Test
    fun buildInfoCountsTheLaunchesOfThisVersion() {
        val prefs = GlobalPrefs(app)
        // The process's launch, then the next launch of the same version.
        SignInTest.waitFor { prefs.totalAppLaunchCount.get() == 1 }
        (app as App).onAppCreated()
        SignInTest.waitFor { prefs.totalAppLaunchCount.get() == 2 }
        val info = openMenu().open(R.id.build_info)!!.requireView()
        // With the total at 2, the page is expected to show 1 for this version's launch count.
        assertEquals("1", info.findViewById<TextView>(R.id.version_launch_count).text.toString())
    }

    @Test
    fun theEnvironmentSwitchPointsTheAppAtTheStandIn() = StubBackend().use { backend ->
        val debug = openMenu()
        // The service spinner is indexed by the service's position property and the environment
        // spinner by the enum's ordinal, so those orders must match the spinners' adapters.
        debug.findViewById<Spinner>(R.id.external_services).setSelection(ExternalService.ELTETRA.position)
        Phone.idle()
        debug.findViewById<Spinner>(R.id.environments).setSelection(Environment2.CUSTOM.ordinal)
        Phone.idle()
        debug.findViewById<EditText>(R.id.custom_environment_value).setText(backend.graphQlUrl)
        debug.findViewById<View>(R.id.custom_environment_value_setter).performClick()
        // The setter stores the custom value at once, so the environment manager reports the
        // backend's URL before any restart.
        assertEquals(backend.graphQlUrl, core.environmentManager!!.getServiceValue(ExternalService.ELTETRA))

        debug.onBackPressed()
        Phone.idle()
        // Going back after a change raises the restart dialog, which the test reads as the latest
        // dialog shown.
        val restart = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Environments have been changed.\n\nApp will now restart.", restart.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // The restarted process builds its services anew, from the setting.
        Phone.rebuildServices()
        // The callback may run on another thread, so answers go through a blocking queue. poll
        // waits up to 20 seconds and returns null on timeout; a null or an ElteTraError then fails
        // the cast.
        val answers = LinkedBlockingQueue<Any>()
        core.elteTraApi.getSearchAutocomplete(object : ElteTraApi.ResponseCallback<SearchAutocompleteResponse> {
            override fun onSuccess(response: SearchAutocompleteResponse, cacheStatus: ElteTraApi.ResultSource) { answers.add(response) }
            override fun onError(error: ElteTraError) { answers.add(error) }
        }, "ta")
        val answer = answers.poll(20, TimeUnit.SECONDS) as SearchAutocompleteResponse
        assertEquals(listOf("Target", "Tailored Threads", "Taco Town"), answer.merchants.map { it.title })
    }

    @Test
    fun anABTestOverrideAppliesAndResetClearsIt() {
        val debug = openMenu()
        debug.open(R.id.abtest_debug)
        // The experiment's key is its row's first text on the A/B test page.
        val experiment = ABTestExperiment.STORE_FILTER_TEST.getValue()
        val abTests = core.abTestClient!!
        // The variation in effect before the override is saved so the reset can be compared
        // against it.
        val remoteVariation = abTests.getVariation(experiment)

        // Each experiment is a row: its key, then a field for the variation to force.
        debug.row(R.id.recycler_view, experiment).findViewById<EditText>(R.id.input_field).setText("variant_b")
        debug.findViewById<View>(R.id.apply_changes).performClick()
        Phone.idle()
        // Apply changes makes the client return the forced variation for this experiment.
        assertEquals("variant_b", abTests.getVariation(experiment))

        debug.findViewById<View>(R.id.reset).performClick()
        Phone.idle()
        assertEquals(remoteVariation, abTests.getVariation(experiment))
    }

    /** A sandbox of its own: its snackbars would hold Material's snackbar queue for the next test's. */
    @Test
    @Config(instrumentedPackages = ["com.zenviren.fenrevio.debug"])
    fun aRemoteConfigOverrideChangesWhatTheAppReadsAndResetClearsIt() {
        val key = "deprecate_version_and_older"
        val debug = openMenu()
        debug.open(R.id.remote_config_debug)
        debug.row(R.id.remote_config_recycler, key).findViewById<EditText>(R.id.input_field).setText("80501")
        debug.findViewById<View>(R.id.apply_changes).performClick()
        // What the menu hands remote config as its defaults; Firebase applies them in the background,
        // racing the reset that the menu runs first, so its own value is not read here.
        fun readsSoon(value: Long) {
            Phone.idle()
            assertEquals(value.toString(), core.remoteConfigDebugOverridePrefs.defaultsWithOverrides[key])
        }
        readsSoon(80501)

        debug.findViewById<View>(R.id.reset_to_default).performClick()
        // After the reset the defaults map is expected to hold "0" for this key.
        readsSoon(0)
    }

    @Test
    fun thePreferencesPageSetsAStoredValueAndClearsAFile() {
        val debug = openMenu()
        debug.open(R.id.preferences)
        val list = debug.findViewById<RecyclerView>(R.id.shared_preferences)
        // Collects the texts of a view and all its descendants depth-first; any TextView, EditText
        // included, adds its own text.
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        // Scrolls to each adapter position and idles so the RecyclerView binds that row, since
        // only bound rows have view holders. Returns the first row containing text, or null once
        // every position has been tried.
        fun shown(text: String): View? {
            for (position in 0 until list.adapter!!.itemCount) {
                list.scrollToPosition(position)
                Phone.idle()
                val row = list.findViewHolderForAdapterPosition(position)?.itemView ?: continue
                if (text in texts(row)) return row
            }
            return null
        }
        // Choosing the spinner's second entry is expected to store true in that preference.
        shown("preferences_cashback_learn_more_shown")!!.findViewById<Spinner>(R.id.boolean_preference_spinner).setSelection(1)
        Phone.idle()
        assertEquals(true, HomePrefs(app).cashBackLearnMoreShown.get())

        // Deleting the whole preference file brings the value back to false.
        shown("RMN_HOME_PREFS")!!.findViewById<View>(R.id.delete_all).performClick()
        Phone.idle()
        assertEquals(false, HomePrefs(app).cashBackLearnMoreShown.get())
    }

    @Test
    fun theOutclickDemoOpensTheOfferExternallyOrInTheAppsBrowser() {
        val debug = openMenu()
        debug.findViewById<View>(R.id.outclick_flow_demo).performClick()
        val demo = Phone.start(shadowOf(app).nextStartedActivity).first
        // Clicks the call to action, then polls up to 50 times, 50 ms apart, which is about 2.5
        // seconds plus idle time. peekNextStartedActivity leaves the intent in place until one
        // exists, and that intent is then taken with nextStartedActivity; if nothing opens, it
        // throws "nothing opened".
        fun outclick(): Intent {
            demo.findViewById<View>(R.id.online_code_cta).performClick()
            for (i in 1..50) { Phone.idle(); shadowOf(app).peekNextStartedActivity()?.let { return shadowOf(app).nextStartedActivity }; Thread.sleep(50) }
            error("nothing opened")
        }
        val external = outclick()
        // By default the outclick opens as a VIEW intent on a web URL, outside the app.
        assertEquals(Intent.ACTION_VIEW, external.action)
        assertTrue(external.dataString!!, external.dataString!!.startsWith("https://www.google.com/"))

        // With the external browser switched off, the outclick opens in the app's own browser.
        demo.findViewById<CompoundButton>(R.id.external_browser_toggle).isChecked = false
        // The second outclick reads a new intent, since the first was already taken by
        // nextStartedActivity.
        assertEquals(InternalBrowserActivity::class.java.name, outclick().component!!.className)
    }

    @Test
    fun theAuthInfoPageShowsTheSignedInSessionAndClearsItsJwt() = StubBackend().use { backend ->
        backend.pointAppAtStandIn(app)
        // Signed in through onboarding's e-mail form.
        val onboarding = SignInTest.openEmailForm()
        // with(SignInTest) brings that object's type and waitFor helpers into scope for the form
        // steps.
        with(SignInTest) {
            onboarding.type(R.id.emailEt, "member@example.com")
            onboarding.type(R.id.passwordEt, "member-pass-1")
            onboarding.findViewById<View>(R.id.loginBtn).performClick()
            // The onboarding finishing marks the e-mail sign-in as complete.
            waitFor { onboarding.isFinishing }
        }

        val debug = openMenu()
        val page = debug.open(R.id.charon_debug)!!.requireView()
        val status = page.findViewById<TextView>(R.id.has_jwt)
        // The status text is passed as the failure message, so a failed check shows what the page
        // reported.
        assertTrue(status.text.toString(), status.text.startsWith("JWT present, expires "))
        page.findViewById<View>(R.id.clear_jwt).performClick()
        // Only the first line is compared, since the status text may go on to further lines.
        assertEquals("No JWT", status.text.lines().first())
        // Clearing on the page also clears the JWT held by the auth session's actions.
        assertFalse(core.authController!!.authSession!!.getActions().isUnsecureJwtSet())
    }
}
