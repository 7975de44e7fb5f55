/*
 * Periodically fetches and activates Firebase Remote Config through JobScheduler. schedule
 * registers a persisted daily job with id 1 unless one is already pending. onStartJob keeps the
 * JobParameters and starts the fetch on a background coroutine. The Task listeners then call the
 * companion helpers, and the completion helper ends the job, asking for a retry when the fetch
 * failed.
 */
package com.fenrevio.core.remoteconfiguration

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.Build
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import app.geo.Logger
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RemoteConfigRefreshService : JobService() {

    /**
     * Returning true keeps the job running after this method returns, until onTaskComplete calls
     * jobFinished.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        jobParameters = params

        Logger.logDebug(TAG, "Processing RemoteConfigRefreshService job")

        GlobalScope.launch(Dispatchers.Default) {
            // The complete listener fires on success, failure and cancellation, so it alone ends
            // the job; the other two listeners only log.
            Firebase.remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    onTaskComplete(
                        service = this@RemoteConfigRefreshService,
                        task = task
                    )
                }.addOnFailureListener { e ->
                    onTaskFailure(
                        service = this@RemoteConfigRefreshService,
                        e = e
                    )
                }.addOnCanceledListener {
                    onTaskCanceled(
                        service = this@RemoteConfigRefreshService
                    )
                }
        }

        return true
    }

    private var jobParameters: JobParameters? = null

    /**
     * Returning true asks the system to reschedule a job that was stopped before it finished.
     */
    override fun onStopJob(parameters: JobParameters?): Boolean = true

    companion object Scheduler {

        private const val TAG = "RemoteConfigRefreshService"

        fun schedule(context: Context) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

            // Id 1 must match the id in buildJobInfo; the check stops a repeated call from
            // replacing the job that is already pending.
            if (scheduler.getPendingJob(1) == null) {
                scheduler.schedule(buildJobInfo(context))
            }

            Logger.logDebug(TAG, "Scheduled RemoteConfigRefreshService job.")
        }

        /**
         * Once a day.
         */
        private fun buildJobInfo(context: Context): JobInfo {
            val name = ComponentName(context, RemoteConfigRefreshService::class.java)
            val builder = JobInfo.Builder(1, name)
                .setPeriodic(MILLISECONDS.convert(1, DAYS))
                .setPersisted(true)
            when {
                // NETWORK_TYPE_NOT_ROAMING exists only from API 24, so older devices accept any
                // network.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_NOT_ROAMING)
                else ->
                    builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            }
            return builder.build()
        }

        private fun onTaskComplete(
            service: RemoteConfigRefreshService,
            task: Task<Boolean>
        ) {
            when {
                task.isSuccessful ->
                    Logger.logDebug(TAG, "Remote Config successful")
                else ->
                    Logger.logDebug(TAG, "Remote Config unsuccessful. Rescheduling.")
            }
            // isSuccessful means the task ended without error, not its Boolean result, so an
            // already-active config still counts as success; otherwise needsReschedule is true and
            // the system retries with back-off.
            service.jobFinished(service.jobParameters, !task.isSuccessful)
        }

        private fun onTaskFailure(service: RemoteConfigRefreshService, e: Exception) =
            Logger.logDebug(TAG, "Remote Config fetch failed: ${e.message}")

        private fun onTaskCanceled(service: RemoteConfigRefreshService) =
            Logger.logDebug(TAG, "Remote Config fetch canceled")
    }
}
