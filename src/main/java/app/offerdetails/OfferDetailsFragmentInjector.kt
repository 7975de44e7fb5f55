package app.offerdetails

import app.offerdetails.injection.DaggerOfferDetailsComponent
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.offerdetails.ui.OfferDetailsFragment

/** Fills the offer details screen from its host's component; the host is the home screen. */
object OfferDetailsFragmentInjector {
    fun inject(fragment: OfferDetailsFragment) {
        val appComponent = (fragment.requireActivity() as HomeActivity).appComponent
        DaggerOfferDetailsComponent.builder().appComponent(appComponent).build().inject(fragment)
    }
}
