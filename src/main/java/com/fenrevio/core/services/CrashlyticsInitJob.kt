/*
 * Runs a one-off job soon after scheduling that tags crash reports with the previous app version
 * and, when a user is known, the user id. onStartJob injects its dependencies from the
 * application's core component before reading them, does all its work synchronously and returns
 * false.
 */
package com.fenrevio.core.services

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import app.CoreComponentProvider
import com.fenrevio.core.preferences.GlobalPrefs
import app.geo.CrashReporter
import javax.inject.Inject
import user.UserController

class CrashlyticsInitJob : JobService() {

    @Inject lateinit var userController: UserController
    @Inject lateinit var globalPrefs: GlobalPrefs

    override fun onStartJob(parameters: JobParameters?): Boolean {
        val application = application
        // The lateinit fields are read below, so injection must succeed here or the first access
        // throws.
        if (application is CoreComponentProvider) {
            application.coreComponent?.injectCrashlyticsInitJob(this)
        }

        CrashReporter.setCustomKey("previous-app-version", "${globalPrefs.lastRunVersionValue.get()}")
        userController.userInfo?.let {
            CrashReporter.setUserId(it.uuid)
        }
        return false
    }

    override fun onStopJob(parameters: JobParameters?): Boolean = false

    companion object Scheduler {

        fun scheduleJob(context: Context) {
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val name = ComponentName(context, CrashlyticsInitJob::class.java)
            scheduler.schedule(
                JobInfo.Builder(4, name)
                    .setOverrideDeadline(1)
                    .build()
            )
        }
    }
}
