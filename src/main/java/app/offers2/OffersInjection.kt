/*
 * Injects an OffersFragment from a HomeFragmentComponent built with a new HomeFragmentModule and
 * the host activity's appComponent. The fragment must be attached to a HomeActivity, or else
 * activity!! or the cast throws.
 */
package app.offers2

import app.home.di.HomeFragmentComponent
import app.home.di.HomeFragmentModule
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.offers.ui.OffersFragment

fun OffersFragment.injectOffersFragment() {
    injectHomeComponent()
}

private fun OffersFragment.injectHomeComponent() {
    val activity = activity!!
    val appComponent = (activity as HomeActivity).appComponent
    val homeComponent = HomeFragmentComponent.builder()
        .module(HomeFragmentModule())
        .appComponent(appComponent)
        .build()
    homeComponent.inject(this)
}
