/*
 * Declares a component whose onResult passes a DebugPreferencesFragment to injectMembers; its
 * Builder takes a CoreComponent through module, then builds the component.
 */
package app.di2

import app.CoreComponent
import app.core2.ResultCallback2
import app.debug.DebugPreferencesFragment

interface WebViewFragmentComponent : ResultCallback2<DebugPreferencesFragment> {
    fun injectMembers(target: Any)

    override fun onResult(result: DebugPreferencesFragment) = injectMembers(result)

    interface Builder {
        fun module(module: CoreComponent): Builder
        fun build(): WebViewFragmentComponent
    }
}
