/*
 * Reacts to login and logout events. Both are logged to the Apptentive tracker. On login, the
 * session's US privacy string is copied into preferences. On logout, the Apollo caches and recent
 * searches are cleared on the computation dispatcher. Dependencies are dagger Lazy, so they are
 * resolved only when an event needs them.
 */
package app.account.auth

import app.callbacks.AuthController
import app.callbacks.ConsentListener
import app.core.CoroutineDispatchers
import app.di.clients.ApptentiveTracker
import app.geo.Logger
import app.di.clients.logEvent
import com.apollographql.apollo.ApolloClient
import com.fenrevio.core.preferences.DefaultPrefs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import search.RecentSearchRepository

class GlobalAuthListener(
    private val dispatchers: dagger.Lazy<CoroutineDispatchers>,
    private val apolloClient: dagger.Lazy<ApolloClient?>,
    private val recentSearchRepository: dagger.Lazy<RecentSearchRepository?>,
    private val apptentiveTracker: ApptentiveTracker,
    private val authController: dagger.Lazy<AuthController>,
    private val defaultPrefs: DefaultPrefs,
) : ConsentListener {
    private val exceptionHandler: CoroutineExceptionHandler = LogoutExceptionHandler()
    /**
     * If there is no session or no privacy string, the stored preference is left unchanged.
     */
    private fun syncIabPrivacyString() = authController.get()
        .authSession
        ?.getUsPrivacy()
        ?.let(defaultPrefs.iabusPrivacyString::set)

    override fun onLogout() {
        apptentiveTracker.logEvent("log_out")
        // Each logout starts a new scope that is not tied to any lifecycle. If one clearing step
        // throws, the later steps are skipped and the error goes to the handler.
        CoroutineScope(dispatchers.get().computation).launch(exceptionHandler) {
            apolloClient.get()?.clearHttpCache()
            apolloClient.get()?.clearNormalizedCache()
            recentSearchRepository.get()?.clearSearches()
        }
    }

    override fun onLogin() {
        super.onLogin()
        syncIabPrivacyString()
        apptentiveTracker.logEvent("log_in")
    }

    private class LogoutExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Clearing failures are logged instead of reaching the thread's uncaught-exception
         * handler.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.logErrorWithThrowable(
                "GlobalAuthListener",
                "Cannot finish clearing account data",
                exception
            )
        }
    }
}
