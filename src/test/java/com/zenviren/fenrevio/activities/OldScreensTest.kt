/*
 * Starts two older activities directly with Robolectric's ActivityController and checks what they
 * do. For the privacy page, it checks what its WebView loads and the headers sent with the load.
 * For the location prompt, it checks what its privacy, remind-later and never-again controls do.
 * Before each test the providers are started and joinWifi is called; the privacy test expects the
 * no-connectivity view to be gone. The prompt test listens on the default EventBus for the
 * NavigationEvent it posts, registering only around the click that posts it.
 */
package com.zenviren.fenrevio.activities

import account.user.UserInfo
import analytics.joinWifi
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.CoreComponentProvider
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.R
import com.zenviren.fenrevio.events.NavigationEvent
import de.greenrobot.event.EventBus
import login.AccountType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The older versions' privacy page and location prompt, as their intents start them. */
@RunWith(RobolectricTestRunner::class)
class OldScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startProcess() {
        Phone.startProviders()
        joinWifi()
    }

    @Test
    fun privacyPageLoadsWithTheAppsHeaders() {
        // The installer package set here is what the wsmnative header reports as its last field.
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        (app as CoreComponentProvider).coreComponent.userController.userInfo =
            UserInfo(42, "uuid-42", "member", "member@example.com", "secret", null, AccountType.EMAIL, null)

        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, Intent(app, PrivacyActivity::class.java)).setup().get()
        // The WebView's shadow records the last URL loaded and the extra headers passed with it.
        val page = shadowOf(privacy.findViewById<WebView>(R.id.webview))
        assertEquals(privacy.getString(R.string.url_privacy), page.lastLoadedUrl)
        // signed in, no location grant, outside every geofence, no Flash plugin
        assertEquals(mapOf("wsmnative" to "com.zenviren.fenrevio; 8.5.1; android; com.android.vending",
            "UserFlashVersion" to "", "ui" to "42"), page.lastAdditionalHttpHeaders)
        assertEquals(View.GONE, privacy.findViewById<View>(R.id.no_connectivity).visibility)
    }

    @Test
    fun locationPromptOpensThePrivacyPageAndRemindsLater() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        LocationPromptActivity.start(host)
        // LocationPromptActivity.start only records an intent on the host's shadow; that intent is
        // then built into the prompt activity, as the system would start it.
        val prompt = Robolectric.buildActivity(LocationPromptActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // a first show offers no "never again"
        assertEquals(View.GONE, prompt.findViewById<View>(R.id.never_show_again_button).visibility)

        prompt.findViewById<View>(R.id.privacy_policy_button).performClick()
        assertEquals(PrivacyActivity::class.java.name, shadowOf(prompt).nextStartedActivity.component!!.className)
        // Opening the privacy page leaves the prompt open, unlike remind later.
        assertFalse(prompt.isFinishing)

        val listener = Posted()
        EventBus.getDefault().register(listener)
        // The listener is unregistered in finally so a throwing click does not leave it on the
        // process-wide default bus for later tests.
        try {
            prompt.findViewById<View>(R.id.remind_later_button).performClick()
        } finally {
            EventBus.getDefault().unregister(listener)
        }
        // Exactly one event is expected from the remind-later click, and it also asks for home to
        // be shown.
        assertEquals(listOf("1"), listener.events.map { it.action })
        assertTrue(listener.events[0].showHome)
        assertTrue(prompt.isFinishing)
        // After remind later, shouldShow reports that the prompt should not show now.
        assertFalse(LocationPromptActivity.shouldShow())
    }

    /** What the prompt posts on EventBus. */
    class Posted {
        /**
         * EventBus of this package finds handlers by the method name onEvent and its parameter
         * type, so onEvent receives each NavigationEvent posted while the listener is registered.
         */
        val events = ArrayList<NavigationEvent>()
        fun onEvent(event: NavigationEvent) { events.add(event) }
    }
}
