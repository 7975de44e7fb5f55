/*
 * A call-to-action model whose button is always shown with the find-nearby-stores label; the
 * outclick controller is exposed as a public property and is not used inside the class.
 */
package app.injection.viewmodels

import analytics.PageInfoProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.storage.OutclickController
import com.zenviren.fenrevio.R

class FindNearbyStoresViewModel(
    val outclickController: OutclickController,
    rmnAnalytics: PageInfoProvider
) : OfferCtaViewModel(rmnAnalytics) {
    override val ctaState: LiveData<OfferCtaViewModel.OfferCtaUiModel> =
        MutableLiveData<OfferCtaViewModel.OfferCtaUiModel>().apply {
            value = OfferCtaViewModel.OfferCtaUiModel(true, R.string.find_nearby_stores)
        }
}
