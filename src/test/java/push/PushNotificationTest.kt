package push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.braze.push.BrazePushReceiver
import com.fenrevio.core.preferences.PushPrefs
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.Phone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * A push as the messaging service delivers it while the app runs: its data handed to Braze's push
 * receiver, which builds the notification through the app's notification factory and posts it.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val sdk = Build.VERSION.SDK_INT
    private val app get() = RuntimeEnvironment.getApplication()
    private val posted get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Before
    fun startApp() {
        Phone.startProviders()
        Phone.start(Intent(app, HomeActivity::class.java))
    }

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    private fun receive(type: String) {
        val push = Intent(BrazePushReceiver.FIREBASE_MESSAGING_SERVICE_ROUTING_ACTION)
            .putExtra("_ab", "true")
            .putExtra("t", "Spring sale")
            .putExtra("a", "Up to 40% off this week")
            .putExtra("uri", "/view/home")
            .putExtra("extra", """{"type":"$type"}""")
        BrazePushReceiver.handleReceivedIntent(app, push, false)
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
        receive("survey")
        assertTrue(posted.isEmpty())
    }

    @Test
    fun withoutSystemChannelsAChannelSwitchedOffShowsNothing() {
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.N_MR1)
        PushPrefs(app).setNotificationChannelEnabled(PushPrefs.NOTIFICATIONS_FEATURED_CHANNEL, false)
        receive("marketing push")
        assertTrue(posted.isEmpty())
        // The other channels still show.
        receive("transactional push")
        assertEquals("Spring sale", posted.single().extras.getString(NotificationCompat.EXTRA_TITLE))
    }
}
