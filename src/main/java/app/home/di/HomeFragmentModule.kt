package app.home.di

import androidx.lifecycle.ViewModel
import app.core2.ViewModelFactory
import app.di.component.AppComponent
import javax.inject.Provider
import offers.OffersRepository
import viewmodel.TopCboViewModel

/** What the category offers screen is given: its view model, over the category pages of the API. */
class HomeFragmentModule {
    fun provideOffersRepository(appComponent: AppComponent) =
        OffersRepository(appComponent.elteTraApi(), appComponent.amplitudeEventLogger())

    fun provideViewModelFactory(appComponent: AppComponent): ViewModelFactory {
        val creators = LinkedHashMap<Class<out ViewModel>, Provider<ViewModel>>()
        creators[TopCboViewModel::class.java] = Provider {
            TopCboViewModel(provideOffersRepository(appComponent), appComponent.pageInfoProvider())
        }
        return ViewModelFactory(creators)
    }
}
