/*
 * A call-to-action model whose button is always shown with the get-instore-code label; the
 * redeemer is exposed as a public property and is not used inside the class.
 */
package app.injection.viewmodels

import analytics.PageInfoProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.providers.DefaultOutclickRedeemer
import com.zenviren.fenrevio.R

class GetInstoreCodeViewModel(
    val redeemer: DefaultOutclickRedeemer,
    rmnAnalytics: PageInfoProvider
) : OfferCtaViewModel(rmnAnalytics) {
    override val ctaState: LiveData<OfferCtaViewModel.OfferCtaUiModel> =
        MutableLiveData<OfferCtaViewModel.OfferCtaUiModel>().apply {
            value = OfferCtaViewModel.OfferCtaUiModel(true, R.string.get_instore_code)
        }
}
