package common

import androidx.lifecycle.ViewModel
import app.CoreComponentLocator
import app.core2.ViewModelFactory
import app.di.factories.RewardDetailsViewModel
import com.zenviren.fenrevio.rewards.ui.RewardDetailsActivity
import javax.inject.Provider

/** The reward details screen's component: its view model factory and tracker, from the app's core component. */
object ActivityInjector {

    fun inject(activity: RewardDetailsActivity) {
        val core = CoreComponentLocator.getCoreComponent(activity.applicationContext)
        val creators = LinkedHashMap<Class<out ViewModel>, Provider<ViewModel>>()
        creators[RewardDetailsViewModel::class.java] = Provider { RewardDetailsViewModel(core.pageInfoProvider) }
        activity.viewModelFactory = ViewModelFactory(creators)
        activity.apptentiveTracker = core.apptentiveTracker
    }
}
