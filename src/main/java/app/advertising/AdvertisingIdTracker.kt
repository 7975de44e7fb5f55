package app.advertising

import android.app.Application
import com.fenrevio.core.preferences.GlobalPrefs
import java.util.UUID
import kotlin.concurrent.thread

/**
 * The ids that requests and analytics carry: one session id for the life of the process, and the
 * advertising id last read from the device (kept in GlobalPrefs, refreshed in the background).
 */
class AdvertisingIdTracker(
    private val application: Application,
    private val globalPrefs: GlobalPrefs,
    private val advertisingIdTask: AdvertisingIdTask,
) {
    val sessionId: String = UUID.randomUUID().toString()

    val lastKnownAdvertisingId: String
        get() = globalPrefs.advertisingId.get() ?: ""

    init {
        thread(name = "advertising-id", isDaemon = true) {
            globalPrefs.advertisingId.set(advertisingIdTask.fetch(application) ?: "")
        }
    }
}
