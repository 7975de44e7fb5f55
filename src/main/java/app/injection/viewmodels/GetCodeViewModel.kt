/*
 * A call-to-action model with an always-visible get-code button that also records clicks on shop
 * now and copy code, while exposing its redeemer as a public property.
 */
package app.injection.viewmodels

import analytics.PageInfoProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.event.ClickPageEvent2
import app.di.providers.DefaultOutclickRedeemer
import com.zenviren.fenrevio.R

class GetCodeViewModel(
    rmnAnalytics: PageInfoProvider,
    val redeemer: DefaultOutclickRedeemer
) : OfferCtaViewModel(rmnAnalytics) {
    /**
     * The base class keeps its analytics provider private, so this copy of the constructor
     * argument is what lets the click methods below reach it.
     */
    private val analytics = rmnAnalytics

    override val ctaState: LiveData<OfferCtaViewModel.OfferCtaUiModel> =
        MutableLiveData<OfferCtaViewModel.OfferCtaUiModel>().apply {
            value = OfferCtaViewModel.OfferCtaUiModel(true, R.string.get_code)
        }

    fun onShopNowClick() {
        analytics.track(ClickPageEvent2(target = "shop now"))
    }

    fun onCopyCodeClick() {
        analytics.track(ClickPageEvent2(target = "copy code"))
    }
}
