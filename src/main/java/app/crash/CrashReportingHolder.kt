package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Where crash reports go: Crashlytics, when it is set up in this process. */
object CrashReportingHolder {
    fun isEnabled(): Boolean = runCatching { FirebaseCrashlytics.getInstance() }.isSuccess

    fun reporter(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
}
