package app.geo

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the home screen in a new task and ends the current process.
 */
object HomeRestarter {
    fun restartToHome(activity: Activity) {
        val homeIntent = Intent(Intent.ACTION_VIEW, Uri.parse("dealsapp://view/home")).apply {
            // Clearing the task makes home the only screen left in the new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(homeIntent)
        activity.finishAffinity()
        // The process ends right after, so no in-memory state carries over into the restarted app.
        Runtime.getRuntime().exit(0)
    }
}
