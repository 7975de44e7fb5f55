package app.geo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The start result is dropped, and a failure is only logged.
 */
fun Intent.startIntent(context: Context) {
    tryStartActivity(context, this)
}

/**
 * Starts the given [intent] with [context] if possible, returning `true` on success.
 * Failing to start the Activity (e.g. because it doesn't exist) returns `false` and logs the error.
 */
fun tryStartActivity(context: Context, intent: Intent, options: Bundle? = null): Boolean {
    // Starting an activity from outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag.
    if (context !is Activity) {
        // The flag is added to the caller's intent itself, so it stays set if that intent is
        // reused.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return try {
        context.startActivity(intent, options)
        true
    } catch (e: Exception) {
        Logger.logErrorWithThrowable("app-android", "Cannot start activity", e)
        false
    }
}
