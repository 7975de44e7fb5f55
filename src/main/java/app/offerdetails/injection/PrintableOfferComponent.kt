package app.offerdetails.injection

import app.CoreComponent

/** The printable coupon screen's component, built on the app's core component. */
interface PrintableOfferComponent {
    fun inject(anActivity: Any)

    interface Builder {
        fun appComponent(appComponent: CoreComponent): Builder

        /** The same: the core component is the app component this screen builds on. */
        fun coreComponent(coreComponent: CoreComponent): Builder = appComponent(coreComponent)

        fun build(): PrintableOfferComponent
    }
}
