/*
 * Injects the outclick interstitial fragment's dependencies with a Dagger component built from the
 * host activity's app component.
 */
package app.offerdetails

import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.offerdetails.ui.OutclickInterstitialFragment
import app.offerdetails.injection.DaggerOutclickInterstitialComponent

public fun OutclickInterstitialFragment.inject() {
  // The cast throws if the fragment is detached or its host is not HomeActivity.
  val coreComponent = (getActivity() as HomeActivity).appComponent
  DaggerOutclickInterstitialComponent.builder().appComponent(coreComponent).build().inject(this)
}
