/*
 * Declares a component that injects OktaAccountVerificationFragment. Its builder takes an
 * AppComponent, under either of two setter names.
 */
package app.auth.injection

import com.fenrevio.authentication.ui.OktaAccountVerificationFragment

interface ProfileSubcomponent {
    fun inject(oktaAccountVerificationFragment: OktaAccountVerificationFragment)

    /**
     * The cast means any object other than an OktaAccountVerificationFragment throws
     * ClassCastException here instead of being injected.
     */
    fun injectMembers(instance: Any) = inject(instance as OktaAccountVerificationFragment)

    interface Builder {
        fun setAppComponent(
            appComponent: AppComponent
        ): Builder

        fun build(): ProfileSubcomponent

        /** The builder's setter under the name that the screens' injection calls. */
        fun appComponent(appComponent: AppComponent): Builder = setAppComponent(appComponent)
    }
}
