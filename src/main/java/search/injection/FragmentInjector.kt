/*
 * Builds the Dagger search component on the app's core component and injects SearchFragment's
 * fields. requireActivity throws if the fragment is not attached.
 */
package search.injection

import app.CoreComponentLocator
import com.fenrevio.search.ui.SearchFragment
import search.injection.DaggerSearchComponent

object FragmentInjector {

    @JvmStatic
    fun launch(fragment: SearchFragment) {
        DaggerSearchComponent.builder()
            .coreComponent(CoreComponentLocator.getCoreComponent(fragment.requireActivity().applicationContext))
            .build()
            .inject(fragment)
    }
}
