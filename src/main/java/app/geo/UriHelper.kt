package app.geo

import android.net.Uri
import com.fenrevio.core.externalservices.Environment2

/**
 * A helper to facilitate manipulating and building the [Uri] objects.
 */
object UriHelper {

    /**
     * Appends every key/value pair in [params] to the [builder].
     */
    private fun appendParams(builder: Uri.Builder, params: Map<String, *>): Uri.Builder {
        // Values are turned into text with toString(), so a null value becomes "null". Keys and
        // values are encoded by the builder.
        params.keys.forEach { key -> builder.appendQueryParameter(key, params[key].toString()) }
        return builder
    }

    /**
     * Constructs a [Uri] using the passed in [baseOutlink] string and appends the provided [params] to that [Uri].
     */
    fun buildUri(baseOutlink: String, params: Map<String, *>): Uri {
        // Any query already in baseOutlink is kept. A repeated key is appended again, not
        // replaced.
        val uriBuilder = Uri.parse(baseOutlink).buildUpon()
        return appendParams(uriBuilder, params).build()
    }


    /**
     * Returns true if the suppled [uri] uses the app's own scheme.
     */
    fun isAppScheme(uri: Uri): Boolean = uri.scheme == "dealsapp"

    /**
     * Returns true if the supplied [uri] is a verify token uri.
     */
    fun isTokenVerifyUri(uri: Uri?): Boolean {
        // The host must match exactly, so subdomains fail. A null uri returns false.
        if (uri?.scheme == "https" && (uri?.host == "secure.dealsappstage.example" || uri?.host == "secure.dealsapp.example")) {
            // Only the path is checked; the query and fragment are ignored.
            uri?.path?.run { if (Regex("/tokens/.*/verify").matches(this)) return true }
        }
        return false
    }

    /**
     * Applies the provided [env] to the supplied [url] and returns the resulting url.
     */
    fun applyEnvironment(url: String, env: Environment2): String = when (env) {
        // Every occurrence is replaced, so "secure.dealsapp.example" becomes
        // "secure.dealsappstage.example". Other environments return the url unchanged.
        Environment2.STAGE -> url.replace("dealsapp", "dealsappstage")
        Environment2.TEST -> url.replace("dealsapp", "dealsapptest")
        else -> url
    }
}
