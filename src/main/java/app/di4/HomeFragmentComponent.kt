/*
 * Declares a component, built from an AppComponent, that receives a HomepageFragment through the
 * ResultCallback2 contract.
 */
package app.di4

import app.core2.ResultCallback2
import app.di.component.AppComponent
import com.zenviren.fenrevio.home.ui.HomepageFragment

interface HomeFragmentComponent : ResultCallback2<HomepageFragment> {

    interface Builder {
        fun withModule(appComponent: AppComponent) : Builder

        fun build(): HomeFragmentComponent
    }
} // end HomeFragmentComponent
