package injection

import androidx.lifecycle.ViewModel
import app.core.CoroutineDispatchers
import app.core2.ViewModelFactory
import app.di.factories.RewardActivationsViewModel
import app.di.factories.RewardsBalanceViewModel
import app.rewards.RewardsRepository
import com.fenrevio.core.preferences.GlobalPrefs
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.rewards.ui.RewardsFragment
import javax.inject.Provider

/**
 * The rewards screen's component: injects RewardsFragment from the home screen's component (call it
 * only while the fragment is attached to HomeActivity). Its factory makes the balance view model,
 * which the screen shares with the home page through the activity, and the activations view model.
 */
fun inject(fragment: RewardsFragment) {
    val appComponent = (fragment.requireActivity() as HomeActivity).appComponent
    val rewardsRepository = RewardsRepository(appComponent.elteTraApi())
    val creators = LinkedHashMap<Class<out ViewModel>, Provider<ViewModel>>()
    creators[RewardsBalanceViewModel::class.java] = Provider {
        RewardsBalanceViewModel({ appComponent.authController() }, appComponent.authGate(), appComponent.environment(),
            appComponent.forterTracker(), GlobalPrefs(appComponent.application()), rewardsRepository,
            appComponent.amplitudeEventLogger(), appComponent.pageInfoProvider(), { appComponent.userController() })
    }
    creators[RewardActivationsViewModel::class.java] = Provider {
        RewardActivationsViewModel(rewardsRepository, CoroutineDispatchers(), appComponent.amplitudeEventLogger())
    }
    fragment.viewModelFactory = ViewModelFactory(creators)
    fragment.urlLauncher = appComponent.urlLauncher()
    fragment.environment = appComponent.environment()
    fragment.connectivityMonitor = appComponent.connectivityMonitor()
    fragment.authStatus = appComponent.authGate()
    fragment.apptentiveTracker = appComponent.apptentiveTracker()
}
