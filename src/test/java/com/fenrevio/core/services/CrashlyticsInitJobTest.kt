/*
 * Checks that job 4 is already pending once the application exists, and that CrashlyticsInitJob
 * does its work inside onStartJob with the userController of the app's core component.
 */
package com.fenrevio.core.services

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.os.Bundle
import android.os.PersistableBundle
import app.CoreComponentProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CrashlyticsInitJobTest {
    @Test
    fun theAppSchedulesItAtStartAndItRunsAtOnceWithTheAppsUser() {
        val app = RuntimeEnvironment.getApplication()
        assertNotNull(app.getSystemService(JobScheduler::class.java).getPendingJob(4))

        val job = Robolectric.setupService(CrashlyticsInitJob::class.java)
        // false tells JobScheduler the work is already done, so no jobFinished call follows.
        assertFalse(job.onStartJob(JobParameters(null, null, 4, PersistableBundle(), Bundle(), null, 0,
            false, false, false, null, null, null)))
        // assertSame checks that this is the very same instance.
        assertSame((app as CoreComponentProvider).coreComponent!!.userController, job.userController)
    }
}
