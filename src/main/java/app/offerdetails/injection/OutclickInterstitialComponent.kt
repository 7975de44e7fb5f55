package app.offerdetails.injection

import app.di.component.AppComponent

/** The outclick interstitial's component, built on the home screen's component. */
interface OutclickInterstitialComponent {
    fun inject(anActivity: Any)

    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): OutclickInterstitialComponent
    }
}
