/*
 * Builds a HomeFragmentComponent from the hosting HomeActivity's AppComponent and passes this
 * fragment to its onResult.
 */
package app.di4

import app.di.component.AppComponent
import com.zenviren.fenrevio.HomeActivity
import com.zenviren.fenrevio.home.ui.HomepageFragment

public fun HomepageFragment.injectHomepageFragment() {
    // The cast throws if the fragment is detached or hosted by a different activity, so call this
    // only while attached to a HomeActivity.
    val appComponent: AppComponent = (activity as HomeActivity).appComponent

    HomeFragmentComponentFactory.builder()
            .withModule(appComponent)
            .build()
            .onResult(this)
}
