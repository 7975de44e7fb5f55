package app.auth.injection

import app.core2.ResultCallback2

/**
 * Built from an AppComponent passed to the builder; each setter returns the builder so calls can
 * chain.
 */
interface NetworkSubcomponent :
    ResultCallback2 {

    interface Builder {
        fun setAppComponent(appComponent: AppComponent): Builder
        fun build(): NetworkSubcomponent
    }
}
