package app.auth.injection

/**
 * Built from an AppComponent passed to the builder; each setter returns the builder so calls can
 * chain.
 */
interface ScreenSubcomponent {
    fun inject(instance: Any)

    fun injectMembers(instance: Any) = inject(instance)

    interface Builder {

        fun setAppComponent(
            appComponent: AppComponent
        ): Builder

        fun build(): ScreenSubcomponent

        /** The builder's setter under the name that the screens' injection calls. */
        fun appComponent(appComponent: AppComponent): Builder = setAppComponent(appComponent)
    }
}
