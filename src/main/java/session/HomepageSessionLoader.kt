package session

import app.geo.Logger

/**
 * Measures how long the home page takes to show its content in one app session: from the process
 * start (or the onboarding's hand-over) to the first loaded feed, and reports it once.
 */
object HomepageSessionLoader {
    private const val TAG = "HomepageSessionLoader"

    private var sessionStart = 0L
    private var loadStart = 0L
    private var loadEnd = 0L
    private var failed = false
    private var reported = false

    /** The process starts: a new session begins. */
    fun initialize() {
        clear()
        sessionStart = System.currentTimeMillis()
    }

    /** Something on the way to the home page (the onboarding) is loading it. */
    fun load() {
        if (sessionStart == 0L) sessionStart = System.currentTimeMillis()
    }

    /** The home page starts loading its feed. */
    fun start() {
        if (loadStart == 0L) loadStart = System.currentTimeMillis()
    }

    /** The home page's feed finished loading (or failed). */
    fun stop() {
        if (loadStart != 0L && loadEnd == 0L) loadEnd = System.currentTimeMillis()
    }

    fun markFailed() {
        failed = true
    }

    /** Logs the measured times once per session. */
    fun report() {
        if (reported || loadEnd == 0L) return
        reported = true
        val fromSession = if (sessionStart == 0L) loadEnd - loadStart else loadEnd - sessionStart
        Logger.logDebug(TAG, "home page ${if (failed) "failed" else "loaded"} in ${loadEnd - loadStart} ms, $fromSession ms into the session")
    }

    /** The app left the foreground: the next start measures a new session. */
    fun clear() {
        sessionStart = 0L
        loadStart = 0L
        loadEnd = 0L
        failed = false
        reported = false
    }
}
