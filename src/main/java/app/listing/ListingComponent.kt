/*
 * Declares a component contract, extending ResultCallback2 over SplashScreenActivity, whose
 * Builder takes a CoreComponent before build().
 */
package app.listing

import app.CoreComponent
import app.core2.ResultCallback2
import com.zenviren.fenrevio.splashscreen.ui.SplashScreenActivity

interface ListingComponent: ResultCallback2<SplashScreenActivity> {

    interface Builder {
        fun set(coreComponent: CoreComponent): Builder
        fun build(): ListingComponent
    }

}
