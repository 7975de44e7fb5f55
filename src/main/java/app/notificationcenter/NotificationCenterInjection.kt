package app.notificationcenter

import androidx.lifecycle.ViewModel
import app.core.CoroutineDispatchers
import app.core2.ViewModelFactory
import app.inbox.InboxViewModel
import com.fenrevio.core.preferences.GlobalPrefs
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.notificationcenter.ui.NotificationCenterFragment
import javax.inject.Provider

/**
 * Injects the inbox from the home screen's component; call it only while the fragment is attached
 * to HomeActivity.
 */
fun NotificationCenterFragment.inject() {
    // Throws if the activity is null or not a HomeActivity.
    val appComponent = (activity as HomeActivity).appComponent
    // The lambda runs on each get, so every InboxViewModel gets a new GlobalPrefs over the
    // application.
    val inboxViewModelProvider = Provider<ViewModel> {
        InboxViewModel(appComponent.brazeContentCardsRepository(), GlobalPrefs(appComponent.application()), appComponent.braze())
    }
    // The map holds only InboxViewModel's provider.
    viewModelFactory = ViewModelFactory(mutableMapOf(InboxViewModel::class.java to inboxViewModelProvider))
    // A new CoroutineDispatchers per injection, not taken from the component.
    dispatchers = CoroutineDispatchers()
    connectivityMonitor = appComponent.connectivityMonitor()
}
