/*
 * Fires third-party tracking URLs as fire-and-forget GET requests. Each URL gets its macros filled
 * in, is parsed by OkHttp and is sent on the IO dispatcher inside the caller's scope. A handler
 * cancels the coroutine's context when the request throws.
 */
package app.tracking

import app.advertising.AdvertisingIdTracker
import java.security.SecureRandom
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Sends third-party tracking requests.
 */
class ThirdPartyTrackingClient @Inject constructor(
    private val httpClient: OkHttpClient,
    private val advertisingIdTracker: AdvertisingIdTracker
) {
    /**
     * Registered under the exception handler key so that launch uses it as the coroutine's
     * handler.
     */
    private val exceptionHandler = TrackingExceptionHandler(CoroutineExceptionHandler.Key)

    fun track(coroutineScope: CoroutineScope, url: String) {
        coroutineScope.launch(Dispatchers.IO + exceptionHandler) {
            // A URL that does not parse after macro replacement yields null and is skipped without
            // a request; the response is closed unread.
            HttpUrl.parse(replaceMacros(url))?.let { httpUrl ->
                val request = Request.Builder()
                        .url(httpUrl)
                        .build()
                httpClient.newCall(request).execute().close()
            }
        }
    }

    fun trackAll(coroutineScope: CoroutineScope, urls: List<String>) = urls.forEach {
        track(coroutineScope, it)
    }

    /**
     * Each call draws a new random number, so repeated sends of one URL differ.
     */
    private fun replaceMacros(url: String) = url
        .replace("%%CACHEBUSTER%%", SecureRandom().nextInt().toString())
        .replace("%%ADVERTISING_IDENTIFIER_PLAIN%%", advertisingIdTracker.lastKnownAdvertisingId)
        .replace("%%ADVERTISING_IDENTIFIER_TYPE%%", "adid")

    class TrackingExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.run { context.cancel() }
        }
    }
}
