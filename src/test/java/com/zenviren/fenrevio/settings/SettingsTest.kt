/*
 * Starts the providers before each test. Each test opens HomeActivity, lowers
 * Build.VERSION.SDK_INT to N_MR1 (API 25) by reflection, and navigates the nav host to the
 * settings screen. It changes a switch, pops the screen and opens it again so that a new fragment
 * reads its state back, then checks PushPrefs. After each test the SDK level is set back to the
 * value read when the test instance was created.
 */
package com.zenviren.fenrevio.settings

import android.content.Intent
import android.os.Build
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import com.fenrevio.core.preferences.PushPrefs
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/**
 * The settings screen as HomeActivity opens it. Its own push and channel switches show where the
 * system has no notification channels (below API 26), so the screen is opened as on such a phone.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Read when the instance is built, before openSettings changes it. JUnit builds a new instance
     * for each test, so each test restores the level it found.
     */
    private val sdk = Build.VERSION.SDK_INT

    @Before
    fun startProcess() = Phone.startProviders()

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    private fun openSettings(): Pair<HomeActivity, NavHostFragment> {
        val app = RuntimeEnvironment.getApplication()
        val home = Phone.start(Intent(app, HomeActivity::class.java)).first as HomeActivity
        // This is lowered only after the activity has started, so the activity's own startup runs
        // at the real level and only the settings screen built next sees API 25.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        val host = home.supportFragmentManager.findFragmentById(R.id.home_nav_host) as NavHostFragment
        host.navController.navigate(R.id.settings_fragment)
        Phone.idle()
        return home to host
    }

    /**
     * Every child of channel_views is cast to SwitchMaterial, so any other kind of child throws.
     * single() throws when no switch, or more than one, has the label.
     */
    private fun channelSwitch(home: HomeActivity, name: Int): SwitchMaterial {
        val channels = home.findViewById<LinearLayout>(R.id.channel_views)
        return (0 until channels.childCount).map { channels.getChildAt(it) as SwitchMaterial }
            .single { it.text == home.getString(name) }
    }

    @Test
    fun aChannelSwitchedOffStaysOff() {
        val (home, host) = openSettings()
        val featured = channelSwitch(home, R.string.featured_channel_name)
        assertTrue(featured.isChecked)
        // The featured switch starts on, so this click turns it off.
        featured.performClick()
        Phone.idle()

        // Leaving the screen and opening it again reads the switch back from the preferences.
        host.navController.popBackStack()
        // Navigating again creates a new fragment, whose switches are read from the preferences
        // rather than kept from the old views.
        host.navController.navigate(R.id.settings_fragment)
        Phone.idle()
        assertFalse(channelSwitch(home, R.string.featured_channel_name).isChecked)
        // The nearby switch was never touched and stays on, which shows that only the clicked
        // channel changed.
        assertTrue(channelSwitch(home, R.string.nearby_channel_name).isChecked)
        assertFalse(PushPrefs(home.application).getNotificationChannelEnabled(PushPrefs.NOTIFICATIONS_FEATURED_CHANNEL))
    }

    @Test
    fun pushesSwitchedOffDisableTheChannelSwitches() {
        val (home, host) = openSettings()
        // This turns off the main push switch.
        home.findViewById<SwitchMaterial>(R.id.notifications_enabled).performClick()
        Phone.idle()
        // The channel switch is disabled rather than unchecked; its checked state is not asserted.
        assertFalse(channelSwitch(home, R.string.featured_channel_name).isEnabled)

        host.navController.popBackStack()
        host.navController.navigate(R.id.settings_fragment)
        Phone.idle()
        assertFalse(home.findViewById<SwitchMaterial>(R.id.notifications_enabled).isChecked)
        // get() is compared with a boxed false, so a null value would also fail.
        assertEquals(false, PushPrefs(home.application).notificationsEnabled.get())
    }
}
