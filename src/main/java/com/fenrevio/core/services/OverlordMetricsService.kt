/*
 * Schedules and runs a JobScheduler service that uploads cached metrics in a background coroutine.
 * The companion object registers three jobs against this service: a one-off job with a one-hour
 * deadline, a catch-all job with a latency window, and a periodic job that needs an unmetered
 * network. onStartJob injects dependencies, makes sure the periodic job exists, and skips the run
 * if an earlier coroutine is still active. Otherwise it uploads through the uploader and records
 * the send time, tracing the duration when Firebase is present. On a failed upload it finishes the
 * job with a retry request and forces the catch-all job back to its default 8 to 12 hour window;
 * ProgressHandler turns handler messages into one upload progress notification.
 */
package com.fenrevio.core.services

import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.core.app.NotificationCompat
import analytics.MetricsBatchUploader
import app.CoreComponentProvider
import app.core.CoroutineDispatchers
import app.geo.CrashReporter
import app.geo.Logger
import app.geo.JobSchedulerUtils.getPendingJobById
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.fenrevio.core.preferences.DebugPrefs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import push.PushUtils
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class OverlordMetricsService : JobService() {
    // Job ids: 9860 = one off, 9861 = catch all, 9862 = ideal network
    companion object Scheduler {
        private val logTag = "OverlordMetrics"
        /**
         * 6 * 60 * 60 * 1000 = 21,600,000 ms, six hours, used by onStartJob as the period of job
         * 9862.
         */
        private val metricsIntervalMillis: Long = 6 * 60 * 60 * 1000

        fun getMetricsIntervalMillis(): Long {
            return metricsIntervalMillis
        }

        fun scheduleCatchAll(context: Context) {
            scheduleDefaultCatchAll(context, false)
        }

        private fun scheduleDefaultCatchAll(context: Context, force: Boolean) {
            // Int arithmetic gives 28,800,000 ms (8 h) and 43,200,000 ms (12 h), both below
            // Int.MAX_VALUE, so nothing overflows before the widening to Long.
            scheduleCatchAllJob(context, (60 * 60 * 1000 * 8).toLong(), (60 * 60 * 1000 * 12).toLong(), force)
        }

        /**
         * With no pending job 9861, needReschedule stays true and the job is scheduled. Example:
         * pending min 8 h and max 12 h, requested min 4 h and max 12 h: 4 h < 8 h sets true, and
         * 12 h >= 12 h leaves it, so the job is replaced.
         */
        fun scheduleCatchAllJob(context: Context, min: Long, max: Long, force: Boolean) {
            val js = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

            val existingJob: JobInfo? = getPendingJobById(
                    js,
                    9861
            )

            var needReschedule = true

            if (existingJob != null) {
                if (min < existingJob.minLatencyMillis) {
                    Logger.logDebug(logTag, java.lang.String.format("Already scheduled catch all job has min of %s which is longer than desired min of %s", existingJob.minLatencyMillis, min))
                    needReschedule = true
                } else {
                    Logger.logDebug(logTag, java.lang.String.format("Already scheduled catch all job has min of %s which is sooner than or equal to desired min of %s", existingJob.minLatencyMillis, min))
                    needReschedule = false
                }

                // This check runs after the min check and can only set the flag to true, so a
                // shorter requested max forces replacement even when the min test kept the pending
                // job.
                if (max >= existingJob.maxExecutionDelayMillis) {
                    Logger.logDebug(logTag, java.lang.String.format("Already scheduled catch all job has max of %s which is sooner than or equal to desired max of %s", existingJob.maxExecutionDelayMillis, max))
                } else {
                    Logger.logDebug(logTag, java.lang.String.format("Already scheduled catch all job has max of %s which is longer than desired max of %s", existingJob.maxExecutionDelayMillis, max))
                    needReschedule = true
                }
            }

            // With force set, execution falls through to scheduling, and JobScheduler.schedule
            // replaces any pending job that has the same id.
            if (!needReschedule) {
                if (!force) {
                    Logger.logDebug(logTag, java.lang.String.format("Catch all job already scheduled for a shorter or equal interval than desired interval min=%s max=%s.  Ignoring request to schedule job.", min, max))
                    return
                } else {
                    Logger.logDebug(logTag, "Reschedule not needed but force was set so ignoring overwriting existing job")
                }
            }

            Logger.logDebug(logTag, java.lang.String.format("Scheduling catch all job to run with interval min=%s max=%s", min, max))
            val serviceName = ComponentName(context, OverlordMetricsService::class.java)

            // setPersisted keeps the job across device reboots; NETWORK_TYPE_ANY only requires
            // some connection.
            val builder = JobInfo.Builder(
                    9861,
                    serviceName
            ).setMinimumLatency(min).setOverrideDeadline(max).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setPersisted(true)
            js.schedule(builder.build())
        }

        /**
         * There is no check for a pending job, so each call replaces any pending 9860 job; with no
         * minimum latency it may run at once, and the deadline of 3,600,000 ms caps the wait at
         * one hour.
         */
        fun scheduleOneOffJob(context: Context) {
            val js = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val serviceName = ComponentName(context, OverlordMetricsService::class.java)

            val builder = JobInfo.Builder(
                    9860,
                    serviceName
            ).setOverrideDeadline(1000 * 60 * 60).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setPersisted(true)
            js.schedule(builder.build())
        }

        /**
         * The pending interval is compared only when force is false. Example: pending 6 h with
         * requested 6 h is kept, while requested 3 h replaces it; with force, or with no pending
         * job, the job is always scheduled.
         */
        fun scheduleIdealNetworkJob(context: Context, interval: Long, force: Boolean) {
            var needReschedule = true

            val js = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val existingJob: JobInfo? = getPendingJobById(
                    js,
                    9862
            )

            if (!force && existingJob != null) {
                if (interval >= existingJob.intervalMillis) {
                    Logger.logDebug(logTag, java.lang.String.format("Already scheduled ideal network job has interval of %s which is shorter than or equal to desired interval of %s", existingJob.intervalMillis, interval))
                    needReschedule = false
                } else {
                    Logger.logDebug(logTag, java.lang.String.format("Already scheduled ideal network job has interval of %s which is longer than desired interval of %s", existingJob.intervalMillis, interval))
                    needReschedule = true
                }
            }

            if (!needReschedule) {
                Logger.logDebug(logTag, java.lang.String.format("Ideal Network job already scheduled for a shorter or equal interval than desired interval interval=%s.  Ignoring request to schedule job.", interval))
                return
            }

            if (force && existingJob != null) {
                Logger.logDebug(logTag, java.lang.String.format("Ideal Network job already scheduled but forcefully being rescheduled with interval=%s.", interval))
            }

            Logger.logDebug(logTag, java.lang.String.format("Scheduling Ideal Network job with interval=%s.", interval))
            val serviceName = ComponentName(context, OverlordMetricsService::class.java)
            // A periodic job that needs an unmetered network, so its runs wait for such a
            // connection.
            val builder = JobInfo.Builder(
                    9862,
                    serviceName
            ).setPeriodic(interval).setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED).setPersisted(true)
            js.schedule(builder.build())
        }

        /**
         * Maps the three job ids to labels used only in log text.
         */
        private fun jobTypeName(jobParameters: JobParameters): String {
            return when (jobParameters.jobId) {
                9860 -> "one off"
                9861 -> "catch all"
                9862 -> "ideal network"
                else -> "unknown"
            }
        }
    }

    /**
     * Handler() binds to the Looper of the thread that builds it. For MSG_PROGRESS, arg1 carries
     * the total and arg2 the progress. Every post uses tag logTag and id 1003, so each update
     * replaces the same notification.
     */
    private class ProgressHandler// This will create a notification for upload progress
    (private val ctx: Context) : Handler() {

        private val notificationManager: NotificationManager =
                ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        private val progressBuilder: NotificationCompat.Builder? =
                NotificationCompat.Builder(ctx, "com.zenviren.fenrevio.debug_overlord_progress")
                        .setContentTitle("Uploading Overlord Metrics")
                        .setContentText("Upload in progress")
                        .setSmallIcon(android.R.drawable.stat_sys_upload)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                        .setVibrate(longArrayOf(1000))

        // Kept from the last progress message so the completion text can show total/total.
        private var progressTotal = 0

        private fun showUploadComplete() {
            val msg = String.format("Upload complete %s/%s", progressTotal, progressTotal)
            if (progressBuilder != null) {
                progressBuilder.setContentText(msg).setProgress(0, 0, false)
                PushUtils.showNotification(ctx, logTag, 1003, progressBuilder)
            }
            // Posts MSG_CANCEL to itself so the completed notification is removed after 5,000 ms.
            sendEmptyMessageDelayed(MSG_CANCEL, TimeUnit.SECONDS.toMillis(5))
        }

        private fun showProgress(total: Int, progress: Int) {
            progressTotal = total
            val msg: String
            // Example: total 10 and progress 10 gives "Upload complete 10/10"; progress 3 gives
            // "Uploading 3/10". The bar uses the same numbers as max and current.
            if (total == progress) {
                msg = String.format("Upload complete %s/%s", progress, total)
            } else {
                msg = String.format("Uploading %s/%s", progress, total)
            }
            if (progressBuilder != null) {
                progressBuilder.setContentText(msg).setProgress(total, progress, false)
                PushUtils.showNotification(ctx, logTag, 1003, progressBuilder)
            }
        }


        // Messages with any other what value are ignored.
        override fun handleMessage(msg: Message) {
            if (msg.what == ProgressHandler.Companion.MSG_PROGRESS) {
                showProgress(msg.arg1, msg.arg2)
            } else if (msg.what == ProgressHandler.Companion.MSG_COMPLETE) {
                showUploadComplete()
            } else if (msg.what == ProgressHandler.Companion.MSG_CANCEL) {
                notificationManager.cancel(logTag, 1003)
            }
        }

        companion object {

            private val MSG_PROGRESS = 0
            private val MSG_COMPLETE = 1
            private val MSG_CANCEL = 2
        }
    }

    /**
     * These lateinit fields are filled by injectOverlordMetricsService in onStartJob; reading one
     * before injection throws UninitializedPropertyAccessException.
     */
    internal lateinit var firebaseAnalytics: FirebaseAnalytics
    internal lateinit var coroutinesDispatcherProvider: CoroutineDispatchers
    internal lateinit var uploader: MetricsBatchUploader
    /**
     * Holds the coroutine of the current run: onStartJob checks it to avoid overlapping uploads,
     * and onStopJob cancels it.
     */
    lateinit var job: Job
    internal lateinit var debugPrefs: DebugPrefs

    /**
     * Reports the time since the last successful send; a stored 0 means nothing was sent yet, so
     * no event is logged. Example: last 1,000,000 and now 21,601,000 gives interval 20,601,000.
     * The !! throws if the preference yields null.
     */
    private fun logMetricsInterval() {
        val params = Bundle()
        val lastSetTime = debugPrefs.lastTimeMetricsSentInMillis.get()!!

        if (lastSetTime != 0L) {
            params.putLong("interval", System.currentTimeMillis() - lastSetTime)
            firebaseAnalytics.logEvent("metrics_service_interval", params)
        }
    }


    /**
     * Returning true tells JobScheduler the work continues asynchronously and jobFinished comes
     * later; returning false means the application cannot inject, so nothing runs.
     */
    override fun onStartJob(jobParameters: JobParameters): Boolean {
        if (getApplication() is CoreComponentProvider) {
            (getApplication() as CoreComponentProvider).coreComponent?.injectOverlordMetricsService(this)

            // Any non-periodic run makes sure the six-hour periodic job exists; with force false,
            // a pending job with an equal or shorter interval is left alone.
            if (jobParameters.jobId != 9862) {
                Scheduler.scheduleIdealNetworkJob(this, metricsIntervalMillis, false)
            }

            val desc = jobTypeName(jobParameters)

            Logger.logDebug(logTag, "Job started with type $desc")

            // isInitialized guards the lateinit field on the first run. If the earlier coroutine
            // is still active, this job finishes without a retry and the running one does the
            // work.
            if (this::job.isInitialized && job.isActive) {
                Logger.logDebug(logTag, "Job Already running! Ignoring this run and deferring to already running job.")
                jobFinished(jobParameters, false)
                return false
            }

            // A trace is made only when a FirebaseApp is initialized. The interval event is logged
            // only in that case too.
            val app = FirebaseApp.getApps(application)
            var trace: Trace? = null
            if (!app.isEmpty()) {
                trace = FirebasePerformance.getInstance().newTrace("metrics_service_duration")
            }

            if (trace != null) {
                trace.start()
                logMetricsInterval()
            }


            val pHandler = ProgressHandler(applicationContext)


            // GlobalScope ties the coroutine to no lifecycle, so the job field is the only handle
            // that onStopJob has to cancel it.
            job = GlobalScope.launch(coroutinesDispatcherProvider.io) {
                var reschedule = false

                try {
                    Logger.logDebug(
                            logTag,
                            "Job Beginning: Beginning to attempt to submit cached analytics."
                    )

                    // The send time is stored only when processMetrics returns without throwing,
                    // so the interval event measures from the last successful upload.
                    uploader.processMetrics(null)
                    trace?.incrementMetric("metrics_batch_request_bytes", uploader.totalBytes)

                    debugPrefs.lastTimeMetricsSentInMillis.set(System.currentTimeMillis())
                } catch (e: Exception) {
                    // On the JVM, coroutine cancellation throws this same exception type, so a
                    // stop from onStopJob is neither reported nor retried.
                    if (e !is CancellationException) {
                        reschedule = true
                        Logger.logErrorWithThrowable(logTag, "Failed to send unsent metrics ", e)
                        CrashReporter.recordException2(e)
                    }
                } finally {
                    // The finally block runs on success, failure and cancellation, so jobFinished
                    // is always called once per launched run; true asks JobScheduler to retry this
                    // job.
                    jobFinished(jobParameters, reschedule)
                    trace?.stop()

                    if (reschedule) {
                        Logger.logDebug(
                                logTag,
                                "Attempting to reschedule next analytics submission."
                        )
                        // When the periodic job fails, the pending catch-all is cancelled before
                        // it is rebuilt below.
                        if (jobParameters.jobId == 9862) {
                            val js = getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                            js.cancel(9861)
                        }

                        // force = true makes scheduleCatchAllJob schedule even when the pending
                        // job's window would have been kept, giving a fresh 8 to 12 hour
                        // catch-all.
                        scheduleDefaultCatchAll(this@OverlordMetricsService, true)
                    }

                    Logger.logDebug(logTag, "Job Finished with error=$reschedule")
                }
            }

            return true
        }
        return false
    }

    /**
     * Returning true asks JobScheduler to run the stopped job again. If the upload sees the
     * cancellation, the coroutine's finally block calls jobFinished with reschedule false.
     */
    override fun onStopJob(jobParameters: JobParameters): Boolean {
        if (getApplication() !is CoreComponentProvider) {
            return true
        }

        job.cancel()

        Logger.logDebug(logTag, "onStopJob(): Job stopped/cancelled by the system.")
        return true
    }

}
