/*
 * Declares a component that injects members into any object and a builder that takes an
 * AppComponent before build.
 */
package app.auth.injection

interface AdsSubcomponent {
    fun injectMembers(component: Any)

    interface Builder {
        fun setAppComponent(appComponent: AppComponent): Builder
        fun build(): AdsSubcomponent
    }
}
