package app.crash

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Where crash reports go: Crashlytics, once Firebase has been set up in this process. */
object CrashReportingHolder {
    fun isEnabled(): Boolean = try {
        FirebaseApp.getInstance()
        true
    } catch (e: IllegalStateException) {
        false
    }

    fun reporter(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
