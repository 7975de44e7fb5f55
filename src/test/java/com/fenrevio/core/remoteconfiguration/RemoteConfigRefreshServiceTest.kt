/*
 * Checks that the started app schedules job 1 to repeat daily on a non-roaming network. It then
 * starts RemoteConfigRefreshService by hand and waits for the job to finish while asking for a
 * reschedule.
 */
package com.fenrevio.core.remoteconfiguration

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.os.Bundle
import android.os.PersistableBundle
import com.zenviren.fenrevio.Phone
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RemoteConfigRefreshServiceTest {
    private val scheduler = RuntimeEnvironment.getApplication().getSystemService(JobScheduler::class.java)

    @Test
    fun theAppSchedulesADailyRefreshThatAsksAgainWhenTheFetchFails() {
        Phone.startProviders()
        // Up to 200 polls, 50 ms apart, about 10 seconds in all, since the job may be scheduled
        // after startProviders returns.
        val job = (1..200).firstNotNullOfOrNull { scheduler.getPendingJob(1) ?: run { Thread.sleep(50); null } }
        assertNotNull(job)
        assertEquals(TimeUnit.DAYS.toMillis(1), job!!.intervalMillis)
        assertEquals(JobInfo.NETWORK_TYPE_NOT_ROAMING, job.networkType)

        val service = Robolectric.setupService(RemoteConfigRefreshService::class.java)
        // true means the work goes on in the background and the service reports the end itself
        // through jobFinished.
        assertTrue(service.onStartJob(JobParameters(null, null, 1, PersistableBundle(), Bundle(), null, 0,
            false, false, false, null, null, null)))
        val shadow = shadowOf(service)
        // Up to 600 rounds of Phone.idle and a 50 ms sleep, about 30 seconds, until the job
        // reports finished.
        repeat(600) { if (!shadow.isJobFinished) { Phone.idle(); Thread.sleep(50) } }
        assertTrue(shadow.isJobFinished)
        // the app's Firebase project is a placeholder, so the fetch fails and the job asks to run again
        assertTrue(shadow.isRescheduleNeeded)
    }
}
