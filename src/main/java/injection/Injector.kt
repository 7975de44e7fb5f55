package injection

import androidx.lifecycle.ViewModel
import ads.AnalyticsFactory
import app.CoreComponentLocator
import app.core2.ViewModelFactory
import app.dalsavio.AdPreviewFetcher
import app.search.categories.CategoriesViewModel
import app.search2.SearchLandingMerchantsViewModel
import app.tracking.ThirdPartyTrackingClient
import com.zenviren.fenrevio.search.ui.SearchLandingFragment
import javax.inject.Provider
import search.CategoryPreviewFetcher

/**
 * Fills the search landing screen's fields from the app's core component: the view model factory of
 * its stores, categories and spotlight ad, and the URL launcher.
 */
object Injector {

    fun inject(fragment: SearchLandingFragment) {
        val core = CoreComponentLocator.getCoreComponent(fragment.requireContext().applicationContext)
        val creators = HashMap<Class<out ViewModel>, Provider<ViewModel>>()
        creators[SearchLandingMerchantsViewModel::class.java] = Provider {
            SearchLandingMerchantsViewModel(core.elteTraApi, core.advertisingIdTracker, core.pageInfoProvider)
        }
        creators[CategoriesViewModel::class.java] = Provider {
            CategoriesViewModel(CategoryPreviewFetcher(core.elteTraApi), core.pageInfoProvider, checkNotNull(core.amplitudeEventLogger))
        }
        creators[ads.DalsaVioViewModel::class.java] = Provider {
            AnalyticsFactory.newInstance(core.application, AdPreviewFetcher(core.elteTraApi), checkNotNull(core.locationRepository),
                core.pageInfoProvider, ThirdPartyTrackingClient(core.okHttpClient, core.advertisingIdTracker), checkNotNull(core.amplitudeEventLogger))
        }
        fragment.viewModelFactory = ViewModelFactory(creators)
        fragment.urlLauncher = core.urlLauncher
    }
}
