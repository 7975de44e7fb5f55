package stubs

import android.app.Application
import com.fenrevio.core.externalservices.Environment2
import com.fenrevio.core.externalservices.EnvironmentPrefs
import com.fenrevio.core.externalservices.ExternalService
import java.io.Closeable

/**
 * Test helper: runs the backend stand-in (stubs/backend.py with stubs/data.json) on a free port of
 * this machine until closed, and points the app at it.
 */
class StubBackend : Closeable {
    private val process: Process = ProcessBuilder("python3", "stubs/backend.py", "--port", "0")
        .redirectError(ProcessBuilder.Redirect.INHERIT)
        .start()

    /** The stand-in's GraphQL address, as it announces it. */
    val graphQlUrl: String = process.inputStream.bufferedReader().readLine()
        ?.removePrefix("listening on ")
        ?: error("the backend stand-in did not start")

    /**
     * Points the app's ElteTra address at the stand-in with the setting the debug menu changes:
     * the CUSTOM environment of the service, with its custom address.
     */
    fun pointAppAtStandIn(application: Application) {
        val prefs = EnvironmentPrefs(application)
        prefs.setEnvironment(ExternalService.ELTETRA, Environment2.CUSTOM)
        prefs.setCustomEnvironmentValue(ExternalService.ELTETRA, graphQlUrl)
    }

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}
