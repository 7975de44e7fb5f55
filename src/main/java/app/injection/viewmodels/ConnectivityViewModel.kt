/*
 * Exposes the injected connectivity monitor as a public property and records a click with target
 * "back" when the user goes back.
 */
package app.injection.viewmodels

import analytics.PageInfoProvider
import androidx.lifecycle.ViewModel
import app.analytics.event.ClickPageEvent2
import app.di.ConnectivityMonitor

class ConnectivityViewModel(
    private val rmnAnalytics: PageInfoProvider,
    val connectivityMonitor: ConnectivityMonitor
) : ViewModel() {
    fun onBackClick() {
        rmnAnalytics.track(ClickPageEvent2(target = "back"))
    }
}
