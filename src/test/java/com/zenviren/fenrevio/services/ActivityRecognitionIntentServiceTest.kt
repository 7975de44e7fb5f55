/*
 * Subscribes the test itself to the default EventBus through its two onEvent methods. It hands the
 * service a recognition result in which STILL has confidence 90 and ON_FOOT has 80, then waits
 * until two events have arrived. After that it checks that the one detected event is ON_FOOT and
 * meets the threshold, and that the type events carry only ON_FOOT. Unregistering in finally keeps
 * a failed or timed-out run from leaving the test subscribed.
 */
package com.zenviren.fenrevio.services

import android.content.Intent
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import com.zenviren.fenrevio.events.ActivityDetectedEvent
import com.zenviren.fenrevio.events.ActivityTypeEvent
import de.greenrobot.event.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A recognition result as Play services hands it to the service: a movement activity is preferred to a likelier
 * still one, and when it meets the threshold both events are posted.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityRecognitionIntentServiceTest {
    private val detected = mutableListOf<ActivityDetectedEvent>()
    private val types = mutableListOf<Int>()
    /**
     * One count per event of either kind. Two events of the same kind would also release the wait,
     * but single() below then fails.
     */
    private val done = CountDownLatch(2)

    /**
     * EventBus finds subscriber methods by the name onEvent, so nothing calls this directly.
     */
    @Suppress("unused")
    fun onEvent(event: ActivityDetectedEvent) {
        detected += event
        done.countDown()
    }

    @Suppress("unused")
    fun onEvent(event: ActivityTypeEvent) {
        types += event.activityType
        done.countDown()
    }

    @Test
    fun postsTheMovementActivityThatMeetsTheThreshold() {
        // The constructor takes the activity list, the time and the elapsed realtime. ON_FOOT is
        // expected to win even though STILL has the higher confidence.
        val result = ActivityRecognitionResult(
            listOf(DetectedActivity(DetectedActivity.STILL, 90), DetectedActivity(DetectedActivity.ON_FOOT, 80)),
            System.currentTimeMillis(), 1L)
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityRecognitionIntentService::class.java)
            .putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", result)
        EventBus.getDefault().register(this)
        try {
            Robolectric.buildService(ActivityRecognitionIntentService::class.java, intent).create().startCommand(0, 1)
            // The wait caps at 10 s; a false return fails the test.
            assertTrue(done.await(10, TimeUnit.SECONDS))
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals(DetectedActivity.ON_FOOT, detected.single().activity.type)
        assertTrue(detected.single().meetsThreshold)
        assertEquals(listOf(DetectedActivity.ON_FOOT), types)
    }
}
