package stubs

import android.app.Application
import app.CoreComponentProvider
import com.fenrevio.core.externalservices.Environment2
import com.fenrevio.core.externalservices.EnvironmentPrefs
import com.fenrevio.core.externalservices.ExternalService
import java.io.Closeable

/**
 * Test helper: runs the backend stand-in (stubs/backend.py with stubs/data.json) on a free port of
 * this machine until closed, and points the app at it.
 */
class StubBackend(port: Int = 0) : Closeable {
    private val process: Process = ProcessBuilder("python3", "stubs/backend.py", "--port", "$port")
        .redirectError(ProcessBuilder.Redirect.INHERIT)
        .start()

    /** The stand-in's GraphQL address, as it announces it. */
    val graphQlUrl: String = process.inputStream.bufferedReader().readLine()
        ?.removePrefix("listening on ")
        ?: error("the backend stand-in did not start")

    /** The base address of the stand-in's REST calls (the mobile API). */
    val restUrl: String = graphQlUrl.removeSuffix("graphql")

    /**
     * The stand-in's sign-in server (the Charon account service), by host name: the Charon client
     * keeps session cookies by domain, which an IP address does not have.
     */
    val charonUrl: String = restUrl.replace("//127.0.0.1:", "//localhost:") + "charon/"

    /**
     * Points the app's ElteTra (GraphQL) and mobile API addresses at the stand-in with the setting
     * the debug menu changes: the CUSTOM environment of each service, with its custom address.
     */
    fun pointAppAtStandIn(application: Application) {
        // The app's environment manager writes each service's environment back as it registers
        // them: it is built first, so that one built on the app's start threads meanwhile does not
        // put back the environment it read before these settings.
        (application as CoreComponentProvider).coreComponent.environmentManager
        val prefs = EnvironmentPrefs(application)
        for ((service, url) in listOf(ExternalService.ELTETRA to graphQlUrl, ExternalService.MOBILE_API to restUrl,
                ExternalService.SECURITY_SERVICE to charonUrl)) {
            prefs.setEnvironment(service, Environment2.CUSTOM)
            prefs.setCustomEnvironmentValue(service, url)
        }
    }

    override fun close() {
        process.destroy()
        process.waitFor()
    }
}
