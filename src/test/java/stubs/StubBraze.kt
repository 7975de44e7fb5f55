package stubs

import android.net.Uri
import com.braze.Braze
import com.braze.IBrazeEndpointProvider
import java.io.Closeable
import org.robolectric.RuntimeEnvironment

/**
 * Test helper: runs the Braze service stand-in (stubs/braze.py with stubs/braze.json) on a free port
 * of this machine until closed, and points the app's Braze SDK at it with the SDK's endpoint setting.
 */
class StubBraze : Closeable {
    private val process: Process = ProcessBuilder("python3", "stubs/braze.py", "--port", "0")
        .redirectError(ProcessBuilder.Redirect.INHERIT)
        .start()

    /** The stand-in's address, as it announces it. */
    val url: String = process.inputStream.bufferedReader().readLine()
        ?.removePrefix("listening on ")
        ?: error("the Braze stand-in did not start")

    init {
        // Braze's SDK is a process singleton: an earlier test's instance (and what it stored) goes,
        // as in a fresh process.
        Braze.wipeData(RuntimeEnvironment.getApplication())
        val address = Uri.parse(url)
        Braze.setEndpointProvider(IBrazeEndpointProvider { endpoint ->
            endpoint.buildUpon().scheme(address.scheme).encodedAuthority(address.encodedAuthority).build()
        })
    }

    override fun close() {
        Braze.clearEndpointProvider()
        process.destroy()
        process.waitFor()
    }
}
