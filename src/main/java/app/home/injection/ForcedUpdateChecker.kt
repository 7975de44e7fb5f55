/*
 * Blocks use of the app behind an update prompt that cannot be dismissed when a remote config
 * value reaches a fixed threshold. checkForceUpdate reads the value and calls showUpdateDialog.
 * That dialog's buttons either open the store page through an intent or close the task, and each
 * choice is tracked as an analytics event.
 */
package app.home.injection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import analytics.PageInfoProvider
import app.analytics.event.ClickPromptEvent2
import app.analytics.event.ViewPromptEvent2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenviren.fenrevio.R

class ForcedUpdateChecker(
    private val remoteConfig: FirebaseRemoteConfig,
    private val rmnAnalytics: PageInfoProvider
) {
    private fun openPlayStore(context: Context) {
        Intent(Intent.ACTION_VIEW)
            .apply { data = Uri.parse(context.getString(R.string.rmn_playstore_uri)) }
            .also { intent ->
                context.startActivity(intent)
            }
    }

    private fun showUpdateDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.update_required)
            .setMessage(R.string.update_required_description)
            .setPositiveButton(R.string.go_to_play_store) { _, _ ->
                rmnAnalytics.track(ClickPromptEvent2("app store", "update required"))
                openPlayStore(activity)
            }
            .setNegativeButton(R.string.close_app) { _, _ ->
                rmnAnalytics.track(ClickPromptEvent2("decline", "update required"))
                activity.finishAndRemoveTask()
            }
            .create()
            .also { dialog ->
                dialog.setCancelable(false)
                // With both cancel paths off, back presses and outside touches do nothing, so only
                // the two buttons leave the dialog.
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                rmnAnalytics.track(ViewPromptEvent2("update required"))
            }
    }

    fun checkForceUpdate(activity: Activity) {
        val forceUpdateVersion = remoteConfig.getLong("deprecate_version_and_older")
        // A missing key reads as 0 from remote config, so 80501 <= 0 is false and nothing shows; a
        // remote value of 80501 or higher shows the dialog.
        if (80501 <= forceUpdateVersion) {
            showUpdateDialog(activity)
        }
    }
}
