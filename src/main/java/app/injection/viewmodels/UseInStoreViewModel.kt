/*
 * A call-to-action model whose button is always shown with the use-in-store label; the URL
 * launcher is taken as a plain constructor parameter and is not stored.
 */
package app.injection.viewmodels

import analytics.PageInfoProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.storage.UrlLauncher
import com.zenviren.fenrevio.R

class UseInStoreViewModel(
    rmnAnalytics: PageInfoProvider,
    urlLauncher: UrlLauncher
) : OfferCtaViewModel(rmnAnalytics) {
    override val ctaState: LiveData<OfferCtaViewModel.OfferCtaUiModel> =
        MutableLiveData<OfferCtaViewModel.OfferCtaUiModel>().apply {
            value = OfferCtaViewModel.OfferCtaUiModel(true, R.string.use_in_store)
        }
}
