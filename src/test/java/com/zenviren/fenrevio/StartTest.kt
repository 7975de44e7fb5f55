/*
 * Drives the app's launch routing under Robolectric. Each test hands a launch intent to
 * Phone.start, which returns the started activity and the intent it started next. The test then
 * starts that next intent to follow the route into onboarding or home. The @Before hook starts the
 * providers before any launch. Within one test, state left by finishing onboarding carries over,
 * so a later launch routes differently from the first.
 */
package com.zenviren.fenrevio

import android.net.Uri
import android.view.View
import com.fenrevio.authentication.ui.OnboardingActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.radar.sdk.Radar
import location.ShadowLocationServices
import onboarding.OnboardingScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app starts as a phone starts it: App from the manifest, then the launcher's routing. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun startProcess() = Phone.startProviders()

    @Test
    fun firstLaunchShowsTheLocationStep() {
        // With no data URI and nothing stored yet, the launcher's next intent is the onboarding
        // activity, not home; the pair's first value is ignored because only the routing matters
        // here.
        val (_, next) = Phone.start(Phone.launchIntent(null))
        assertEquals(OnboardingActivity::class.java.name, next!!.component!!.className)
        val (onboarding, _) = Phone.start(next)
        // Checks the onboarding's visible texts for the location value prop title, which marks the
        // location step as the first one shown.
        assertTrue(Phone.texts(onboarding).contains(onboarding.getString(R.string.location_value_prop_title)))
    }

    @Test
    @Config(shadows = [ShadowLocationServices::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun allowingLocationInTheSystemDialogMovesToTheNextStepAndStartsTracking() {
        val (_, next) = Phone.start(Phone.launchIntent(null))
        val (onboarding, _) = Phone.start(next!!)
        // This tap on the value prop's allow button only asks for the permission, so tracking has
        // not started yet when the next assertion runs.
        Phone.tap(onboarding, onboarding.getString(R.string.location_value_prop_allow))
        assertFalse(Radar.isTracking())
        // This second tap is on the system dialog's own "Allow" button, with
        // ShadowLocationServices replacing the location services under this test's Config;
        // granting it both advances to the login step and starts Radar tracking.
        Phone.tap(onboarding, "Allow")
        assertTrue(Phone.texts(onboarding).contains(onboarding.getString(R.string.login_value_prop_title)))
        assertTrue(Radar.isTracking())
    }

    @Test
    fun aGuestGoesThroughOnboardingToHomeAndLaterLaunchesGoStraightHome() {
        val (_, next) = Phone.start(Phone.launchIntent(null))
        val (onboarding, _) = Phone.start(next!!)
        // The location step's "Skip", then the login value prop step's "Continue as guest".
        onboarding.findViewById<View>(R.id.tertiaryButton).performClick()
        // Phone.idle runs the main looper's queued work, so the step change caused by the click is
        // on screen before its texts are read.
        Phone.idle()
        assertTrue(Phone.texts(onboarding).contains(onboarding.getString(R.string.login_value_prop_title)))
        onboarding.findViewById<View>(R.id.toolbarButton).performClick()
        Phone.idle()
        // Continuing as a guest finishes onboarding, which is expected to start home before
        // closing.
        assertTrue(onboarding.isFinishing)

        // Robolectric records the intents an activity starts; nextStartedActivity takes the one
        // onboarding started.
        val home = org.robolectric.Shadows.shadowOf(onboarding).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        val (homeActivity, _) = Phone.start(home)
        // The bottom navigation being shown confirms home finished its setup after Phone.start.
        assertTrue(homeActivity.findViewById<BottomNavigationView>(R.id.navigation).isShown)

        // The same process launches again; with onboarding completed, the launcher now routes
        // straight to home.
        val (_, later) = Phone.start(Phone.launchIntent(null))
        assertEquals(HomeActivity::class.java.name, later!!.component!!.className)
    }

    @Test
    fun aLoginDeepLinkOpensTheLoginStep() {
        // A link whose path is login makes the launcher route to onboarding with a destination
        // extra instead of the default first step.
        val (_, next) = Phone.start(Phone.launchIntent(Uri.parse("https://secure.dealsapp.example/login")))
        assertEquals(OnboardingActivity::class.java.name, next!!.component!!.className)
        assertEquals(OnboardingScreen.LOGIN, next.getSerializableExtra("destination"))
        val (onboarding, _) = Phone.start(next)
        // The email_login text is expected only on the login step, so its presence shows that the
        // destination extra was applied.
        assertTrue(Phone.texts(onboarding).contains(onboarding.getString(R.string.email_login)))
    }
}
