/*
 * Declares a component whose onResult passes a DebugFragment to injectMembers; its Builder takes a
 * CoreComponent through module, then builds it.
 */
package app.di2

import app.CoreComponent
import app.core2.ResultCallback2
import app.debug.DebugFragment

interface SettingsFragmentComponent : ResultCallback2<DebugFragment> {
    fun injectMembers(target: Any)

    override fun onResult(result: DebugFragment) = injectMembers(result)

    interface Builder {
        fun module(module: CoreComponent): Builder
        fun build(): SettingsFragmentComponent
    }
}
