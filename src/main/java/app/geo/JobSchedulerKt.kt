package app.geo

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build

object JobSchedulerUtils {
    /**
     * Looks up a pending job by id; before API 24 all pending jobs are scanned.
     */
    @JvmStatic
    fun getPendingJobById(scheduler: JobScheduler, jobId: Int): JobInfo? {
        // getPendingJob exists only from API 24. Older versions return the first id match in
        // allPendingJobs, or null.
        return if (BuildVersion.isAtLeastSdk(Build.VERSION_CODES.N)) scheduler.getPendingJob(jobId) else scheduler.allPendingJobs.find { it.id == jobId }
    }
}
