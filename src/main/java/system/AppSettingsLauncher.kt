package system

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppSettingsLauncher {
    /** Opens the system's settings page of this app (its permissions among them). */
    fun openAppSettings(context: Context) {
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
