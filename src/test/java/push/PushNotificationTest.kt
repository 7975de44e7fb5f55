/*
 * Tests push handling from arrival to tap under Robolectric: receive() builds a push intent, hands
 * it to Braze's receiver and idles the app, and each test then inspects the notifications recorded
 * by the shadow NotificationManager. startApp starts the providers and the home screen before
 * every test. restoreSdk puts back the SDK level that one test overrides, because
 * Build.VERSION.SDK_INT is a static field that would otherwise carry into later tests. The tap
 * test goes further: it follows the content intent through Braze's trampoline activity, waits for
 * the app's push listener and reads the analytics event the backend received.
 */
package push

import analytics.Collector
import analytics.joinWifi
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.CoreComponentProvider
import com.braze.push.BrazePushReceiver
import com.calvavik.overlord.event.analytics.app.engage.OpenPushNotificationEvent
import com.fenrevio.core.preferences.PushPrefs
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import com.zenviren.fenrevio.splashscreen.ui.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import stubs.StubBackend

/**
 * A push as the messaging service delivers it while the app runs: its data handed to Braze's push
 * receiver, which builds the notification through the app's notification factory and posts it.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    /**
     * JUnit builds a fresh instance for each test, so this holds the level from before that test
     * changes it.
     */
    private val sdk = Build.VERSION.SDK_INT
    /**
     * This is a getter, so each read asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This is read afresh on each use, so after a second receive() it lists everything posted so
     * far, not a snapshot.
     */
    private val posted get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun startApp() {
        Phone.startProviders()
        Phone.start(Intent(app, HomeActivity::class.java))
    }

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    /**
     * `extra` is spliced raw inside the JSON object, so it must begin with a comma. For example,
     * type "survey" with no extra gives {"type":"survey"}.
     */
    private fun receive(type: String, uri: String = "/view/home", extra: String = "") {
        // The tests at 70 and 71 confirm that "t" becomes the notification title and "a" becomes
        // its text.
        val push = Intent(BrazePushReceiver.FIREBASE_MESSAGING_SERVICE_ROUTING_ACTION)
            .putExtra("_ab", "true")
            .putExtra("t", "Spring sale")
            .putExtra("a", "Up to 40% off this week")
            .putExtra("uri", uri)
            .putExtra("extra", """{"type":"$type"$extra}""")
        BrazePushReceiver.handleReceivedIntent(app, push, false)
        // This lets the work queued by the receiver run before any assertion reads `posted`.
        Phone.idle()
    }

    @Test
    fun aMarketingPushBecomesAFeaturedDealsNotification() {
        receive("marketing push")
        val notification = posted.single()
        assertEquals(NotificationChannels.CHANNEL_ID_FEATURED_PUSHES, notification.channelId)
        assertEquals("Spring sale", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Up to 40% off this week", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }

    @Test
    fun aPushOfNoChannelShowsNothing() {
        // The type "survey" maps to no channel, so no notification is built.
        receive("survey")
        assertTrue(posted.isEmpty())
    }

    @Test
    fun withoutSystemChannelsAChannelSwitchedOffShowsNothing() {
        // API 25 is below Android O, so there are no system notification channels, and only the
        // app's own PushPrefs switch decides whether a channel shows.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        PushPrefs(app).setNotificationChannelEnabled(PushPrefs.NOTIFICATIONS_FEATURED_CHANNEL, false)
        receive("marketing push")
        assertTrue(posted.isEmpty())
        // The other channels still show.
        receive("transactional push")
        // `single()` holds because the marketing push posted nothing, so the transactional
        // notification is the only one.
        assertEquals("Spring sale", posted.single().extras.getString(NotificationCompat.EXTRA_TITLE))
    }

    @Test
    fun aTappedPushOpensItsLinkThroughTheAppAndIsTracked() {
        // on the address the app is built with (App builds its analytics before a test runs)
        val backend = StubBackend(8480)
        try {
            joinWifi()
            val heard = ArrayList<Bundle>()
            (app as CoreComponentProvider).coreComponent!!.pushNotifier.addListener { heard.add(it) }
            receive("marketing push", "/view/store/target", ""","push_id":"spring-1","event_target":"spring sale"""")

            // Clearing here drops the activities started earlier, such as HomeActivity from
            // startApp, so the next started activity is the one the tap opens.
            shadowOf(app).clearNextStartedActivities()
            // the user taps it: the notification's intent opens Braze's trampoline, which hands the tap to Braze's receiver
            posted.single().contentIntent.send()
            // Robolectric only records started activities, so the test builds the trampoline by
            // its class name and `setup()` runs its lifecycle.
            val trampoline = shadowOf(app).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(Class.forName(trampoline.component!!.className) as Class<Activity>, trampoline).setup()
            // This idles and sleeps up to 50 times at 50 ms each (about 2.5 s), and does nothing
            // more once the listener has heard the tap.
            repeat(50) { if (heard.isEmpty()) { Phone.idle(); Thread.sleep(50) } }

            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse("fenrevio://view/store/target"), opened.data)
            // The VIEW intent resolves through the manifest to the splash screen, not straight to
            // the target screen.
            assertEquals(SplashScreenActivity::class.java.name, app.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
            assertEquals("spring-1", heard.single().getString("push_id"))
            val tap = Collector(backend).await { it.getString("key") == OpenPushNotificationEvent.SCHEMA_KEY }
            assertNotNull(tap)
            // The push_id reaches the analytics event as the identifierValue of the first vendor
            // entry.
            assertEquals("spring-1", tap!!.getJSONObject("event").getJSONObject("context").getJSONArray("vendor").getJSONObject(0).getString("identifierValue"))
        } finally {
            // The backend process is stopped even when an assertion fails.
            backend.close()
        }
    }
}
