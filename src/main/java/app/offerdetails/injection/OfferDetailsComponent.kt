package app.offerdetails.injection

import app.di.component.AppComponent

/** The offer details screen's component, built on the home screen's component. */
interface OfferDetailsComponent {
    fun inject(anActivity: Any)

    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun offerDetailsModule(offerDetailsModule: OfferDetailsModule): Builder
        fun build(): OfferDetailsComponent
    }
}

/** The component's module: it holds no state (the builder takes it and leaves it unused). */
class OfferDetailsModule
