package destinations

import com.zenviren.fenrevio.R

/** The home screen's first tab, as a screen asks the router ([navigation.NavigationListener.navigate]) for it. */
class HomeDestination private constructor(val tabId: Int) {
    companion object {
        fun create() = HomeDestination(R.id.homepage_fragment)
    }
}
