/*
 * Opens a URL either through an external ACTION_VIEW intent or through the app's internal browser,
 * handing the actual launch to the caller's LaunchCallback. Failures never propagate to the
 * caller: each one is recorded as an analytics event through logNavigationError. An external
 * launch that finds no activity able to handle the URL is retried in the internal browser, so one
 * navigateExternal call can log two events if both routes fail.
 */
package app.storage

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import amplitude.AmplitudeEventLogger
import com.fenrevio.core.browser.InternalBrowserActivity

class DefaultUrlNavigator : UrlNavigator {
    override fun navigateInApp(
        context: Context,
        url: Uri,
        callback: UrlLauncher.LaunchCallback,
        onCompleteListener: () -> Unit,
        amplitudeEventLogger: AmplitudeEventLogger,
    ) {
        // Any failure while building or launching the internal browser intent is swallowed after
        // logging, so the caller sees no exception.
        try {
            callback.openIntentFallback(
                InternalBrowserActivity.InternalBrowserIntentBuilder()
                    .withUrl(url.toString())
                    .build(context),
                onCompleteListener,
            )
        } catch (e: Exception) {
            logNavigationError(
                amplitudeEventLogger = amplitudeEventLogger,
                eventName = INTERNAL_BROWSER_NAVIGATION_ERROR_EVENT_NAME,
                url = url.toString(),
                reason = e.message ?: e.toString(),
            )
        }
    }

    override fun navigateExternal(
        context: Context,
        url: Uri,
        callback: UrlLauncher.LaunchCallback,
        onCompleteListener: () -> Unit,
        amplitudeEventLogger: AmplitudeEventLogger,
    ) {
        val intent = Intent(Intent.ACTION_VIEW, url)

        // ActivityNotFoundException is caught before the general Exception so that only the
        // no-handler case falls back to the internal browser; any other error is logged and
        // dropped.
        try {
            callback.openIntent(intent, onCompleteListener)
        } catch (notFound: ActivityNotFoundException) {
            logNavigationError(
                amplitudeEventLogger = amplitudeEventLogger,
                eventName = EXTERNAL_BROWSER_NAVIGATION_ERROR_EVENT_NAME,
                url = url.toString(),
                reason = notFound.message ?: notFound.toString(),
            )
            navigateInApp(context, url, callback, onCompleteListener, amplitudeEventLogger)
        } catch (e: Exception) {
            logNavigationError(
                amplitudeEventLogger = amplitudeEventLogger,
                eventName = EXTERNAL_BROWSER_NAVIGATION_ERROR_EVENT_NAME,
                url = url.toString(),
                reason = e.message ?: e.toString(),
            )
        }
    }

    private fun logNavigationError(
        amplitudeEventLogger: AmplitudeEventLogger,
        eventName: String,
        url: String,
        reason: String,
    ) {
        // The query string is stripped and the reason is cut to 100 characters, so a URL like
        // /offer?id=7 is logged as /offer.
        amplitudeEventLogger.logEvent(
            eventName = eventName,
            eventProperties = mapOf(
                "url" to url.substringBefore('?'),
                "reason" to reason.take(MAX_ERROR_REASON_LENGTH),
            ),
        )
    }

    companion object {
        private const val MAX_ERROR_REASON_LENGTH = 100
        private const val INTERNAL_BROWSER_NAVIGATION_ERROR_EVENT_NAME =
            "inapp_browser_navigation_error"
        private const val EXTERNAL_BROWSER_NAVIGATION_ERROR_EVENT_NAME =
            "external_browser_navigation_error"
    }
}
