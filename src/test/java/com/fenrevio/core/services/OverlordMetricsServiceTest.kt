package com.fenrevio.core.services

import analytics.Collector
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.os.Bundle
import android.os.PersistableBundle
import com.calvavik.overlord.event.analytics.app.discover.ViewPageEvent
import com.zenviren.fenrevio.Phone
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend

/**
 * The metrics job as the app schedules it: on the phone's cellular network the screens' events are
 * kept on the device, and the catch-all job that the app schedules uploads them.
 */
@RunWith(RobolectricTestRunner::class)
class OverlordMetricsServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    /** On the address the app is built with (res/values/arrays_start.xml): App builds its analytics before a test runs. */
    private val backend = StubBackend(8480)
    private val collector = Collector(backend)
    private val scheduler = app.getSystemService(JobScheduler::class.java)

    @Before
    fun startProcess() {
        Phone.startProviders()
    }

    @After
    fun stop() = backend.close()

    private fun awaitPendingJob(id: Int) = (1..200).firstNotNullOfOrNull {
        scheduler.getPendingJob(id) ?: run { Thread.sleep(50); null }
    }

    private fun parameters(jobId: Int) = JobParameters(null, null, jobId, PersistableBundle(), Bundle(), null, 0,
        false, false, false, null, null, null)

    @Test
    fun theCatchAllJobUploadsTheEventsKeptOnACellularNetwork() {
        val (_, next) = Phone.start(Phone.launchIntent(null))
        Phone.start(next!!)
        // past the policy's delay the batch is kept, not sent
        assertNull(collector.await(3) { it.getString("key") == ViewPageEvent.SCHEMA_KEY })

        assertNotNull(awaitPendingJob(9861))
        val service = Robolectric.setupService(OverlordMetricsService::class.java)
        assertTrue(service.onStartJob(parameters(9861)))

        assertNotNull(collector.await {
            it.getString("key") == ViewPageEvent.SCHEMA_KEY &&
                it.getJSONObject("event").getJSONObject("context").getString("pageName") == "/locationvalueprop"
        })
        val job = shadowOf(service)
        repeat(100) { if (!job.isJobFinished) Thread.sleep(50) }
        assertTrue(job.isJobFinished)
        assertFalse(job.isRescheduleNeeded)
        // each run makes sure the unmetered periodic upload is scheduled
        assertNotNull(scheduler.getPendingJob(9862))
    }
}
