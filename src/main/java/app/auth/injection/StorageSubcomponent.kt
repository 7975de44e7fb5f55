package app.auth.injection

/**
 * Built from an AppComponent passed to the builder; each setter returns the builder so calls can
 * chain.
 */
interface StorageSubcomponent {
    fun injectMembers(component: Any)

    interface Builder {
        fun setAppComponent(appComponent: AppComponent): Builder
        fun build(): StorageSubcomponent

        /** The builder's setter under the name that the screens' injection calls. */
        fun appComponent(appComponent: AppComponent): Builder = setAppComponent(appComponent)
    }
}
