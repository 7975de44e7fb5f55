/*
 * Turns activity lifecycle callbacks into app-level analytics events. A pause posts a one-second
 * delayed background event on the main looper and records the paused activity's name. A resume
 * removes that event and clears the name, so moving between activities never reports going to the
 * background. Start runs before resume, so a start that still sees the recorded name means the
 * same activity came back without another one resuming in between, which counts as a launch.
 */
package app

import analytics.PageInfoProvider
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.analytics.event.AppLaunchEvent
import app.analytics.event.BackgroundEvent2
import app.di.clients.ApptentiveTracker

class ActivityLifecycleTracker(
    private val apptentiveTrackerLazy: dagger.Lazy<ApptentiveTracker>,
    private val rmnAnalyticsLazy: dagger.Lazy<PageInfoProvider>
) : Application.ActivityLifecycleCallbacks {
    /**
     * Resolved from the dagger.Lazy only on first access, so creating this callback object does
     * not build the trackers.
     */
    private val apptentiveTracker: ApptentiveTracker by lazy { apptentiveTrackerLazy.get() }
    private val analytics: PageInfoProvider by lazy { rmnAnalyticsLazy.get() }
    var isInForeground: Boolean = false
        private set
    private var handler: Handler? = null
    private var pendingRunnable: Runnable? = null
    private var lastActivityName: String? = null
    private var sessionSource: String? = null

    override fun onActivityResumed(activity: Activity) {
        cancelPendingCheck()
    }

    override fun onActivityPaused(activity: Activity) {
        val currActivityName = activity.localClassName
        scheduleBackgroundCheck(currActivityName)
        // Runs after scheduleBackgroundCheck has recorded the name, so a recreated activity's next
        // start is not counted as a return to the app.
        if (activity.isChangingConfigurations) lastActivityName = null
        isInForeground = false
    }

    override fun onActivityStarted(activity: Activity) {
        handleLaunchIntent(activity)
        trackReturnToApp(activity)
        isInForeground = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { /* no-op */
    }

    override fun onActivityDestroyed(activity: Activity) { /* no-op */
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { /* no-op */
    }

    override fun onActivityStopped(activity: Activity) { /* no-op */
    }

    /** Tracks a launch from the launcher or a shortcut and removes the launch marker from the intent. */
    private fun handleLaunchIntent(activity: Activity) {
        val intent = activity.intent

        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            // Removing the category makes later starts of the same activity, such as coming back
            // from the background, skip this branch.
            intent.removeCategory(Intent.CATEGORY_LAUNCHER)
            apptentiveTracker.engage("launch_app")

            analytics.track(AppLaunchEvent("/", "direct"))
        } else if (intent.hasExtra("shortcut")) {
            analytics.track(AppLaunchEvent("/", "direct", "long press"))
            intent.removeExtra("shortcut")
        }
    }

    private fun trackReturnToApp(activity: Activity) {
        // lastActivityName is set on pause, unless the activity is being recreated, and cleared on
        // resume. It still matches here only when the paused activity is started again without
        // another activity resuming.
        if (lastActivityName != null && lastActivityName == activity.localClassName) {
            analytics.track(AppLaunchEvent("/", "direct"))
            lastActivityName = null
        }
    }

    private fun ensureHandler() {
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        if (pendingRunnable == null) {
            // Created once and reused, so removeCallbacks in cancelPendingCheck matches the exact
            // instance that scheduleBackgroundCheck posted.
            pendingRunnable = Runnable {
                analytics.track(BackgroundEvent2(getSessionSource()))
                sessionSource = null
            }
        }
    }

    private fun getSessionSource(): String = sessionSource ?: "user"

    private fun scheduleBackgroundCheck(currActivityName: String) {
        ensureHandler()
        // Example: a pause at 0 ms followed by another activity resuming at 300 ms removes the
        // Runnable, so no background event is sent; with no resume by 1000 ms the event fires on
        // the main thread.
        pendingRunnable?.let { handler!!.postDelayed(it, 1000) }
        lastActivityName = currActivityName
    }

    /**
     * Cancels the pending background event.
     */
    private fun cancelPendingCheck() {
        ensureHandler()
        pendingRunnable?.let { handler!!.removeCallbacks(it) }

        lastActivityName = null
    }

    companion object
}
