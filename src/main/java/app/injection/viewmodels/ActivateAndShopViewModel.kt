/*
 * Shows a call-to-action that is always visible, labelled with the activate-and-shop string, and
 * reports whether the user still needs activating.
 */
package app.injection.viewmodels

import analytics.PageInfoProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenviren.fenrevio.R
import user.UserController

class ActivateAndShopViewModel(
    rmnAnalytics: PageInfoProvider,
    private val userController: UserController
) : OfferCtaViewModel(rmnAnalytics) {
    override val ctaState: LiveData<OfferCtaViewModel.OfferCtaUiModel> =
        MutableLiveData<OfferCtaViewModel.OfferCtaUiModel>().apply {
            value = OfferCtaViewModel.OfferCtaUiModel(true, R.string.activate_and_shop)
        }

    /**
     * True exactly when the user controller reports no login.
     */
    fun isNotActivated(): Boolean {
        return !userController.isLoggedIn()
    }

}
