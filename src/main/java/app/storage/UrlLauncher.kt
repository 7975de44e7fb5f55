package app.storage

import android.content.Context
import android.content.Intent
import android.net.Uri
import amplitude.AmplitudeEventLogger

/**
 * Launches URLs, using the appropriate strategy for doing so on the device.
 */
class UrlLauncher(
    private val launchUrl: UrlNavigator,
    private val amplitudeEventLogger: AmplitudeEventLogger,
) {
    private var internalBrowserOpened = false
    private var externalFallbackRequested = false

    /**
     * A pending external-fallback request overrides openExternally for this one call.
     */
    fun launch(
        context: Context,
        url: Uri,
        callback: LaunchCallback = ContextLaunchCallback(context),
        openExternally: Boolean = true,
        onCompleteListener: () -> Unit = NoOpCompletion,
    ) {
        if (openExternally && !externalFallbackRequested) {
            launchUrl.navigateExternal(context, url, callback, onCompleteListener, amplitudeEventLogger)
        } else {
            launchUrl.navigateInApp(context, url, callback, onCompleteListener, amplitudeEventLogger)
        }

        // Cleared after every launch, so a fallback request affects only the next launch. With
        // overlapping launches it can apply to the wrong one.
        externalFallbackRequested = false
    }

    fun createCompletionHandler(): CompletionHandler = CompletionHandler()

    /**
     * Classes implementing this interface determine how Android intents are launched
     *
     * @see [ContextLaunchCallback]
     */
    interface LaunchCallback {
        /**
         * Launch Android operating system intents.
         *
         * @param intent the intent to use to finish the launch
         */
        fun openIntent(intent: Intent, onCompleteListener: () -> Unit)

        /**
         * Launch Android operating system intents in a fallback scenario, used when the URL should
         * open in the internal browser rather than the external system browser (e.g. the user has
         * no external app capable of handling the URL).
         *
         * @param intent the intent to use to finish the launch
         */
        fun openIntentFallback(intent: Intent, onCompleteListener: () -> Unit)
    }

    /**
     * Inner class so it can set the flags of the UrlLauncher that created it.
     */
    inner class CompletionHandler {
        fun markInternalBrowserOpened() {
            internalBrowserOpened = true
        }

        /**
         * Makes the next [UrlLauncher.launch] navigate in the internal browser, even if it asks to
         * open the URL externally. This works so long as launches are sequential.
         */
        fun markExternalFallbackRequested() {
            externalFallbackRequested = true
        }
    }

    /**
     * Default completion that does nothing.
     */
    private object NoOpCompletion : () -> Unit {
        override fun invoke() {
            // noop
        }
    }

    /**
     * Consumes an Android context and launches URLs by starting the [Intent] associated with them.
     */
    private class ContextLaunchCallback(
        private val context: Context,
    ) : LaunchCallback {
        override fun openIntent(intent: Intent, onCompleteListener: () -> Unit) {
            // If startActivity throws, onCompleteListener is skipped and the exception reaches the
            // navigator.
            context.startActivity(intent)
            onCompleteListener()
        }

        override fun openIntentFallback(intent: Intent, onCompleteListener: () -> Unit) {
            // Behaves the same as openIntent: it starts the intent, then notifies completion.
            context.startActivity(intent)
            onCompleteListener()
        }
    }
}
