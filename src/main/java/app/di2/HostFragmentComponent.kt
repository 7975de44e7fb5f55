/*
 * Declares a component whose onResult passes a HostFragment to injectMembers; its Builder takes a
 * CoreComponent through module, then builds it.
 */
package app.di2

import app.CoreComponent
import app.core2.ResultCallback2
import app.host.HostFragment

interface HostFragmentComponent : ResultCallback2<HostFragment> {
    fun injectMembers(target: Any)

    override fun onResult(result: HostFragment) = injectMembers(result)

    interface Builder {
        fun module(module: CoreComponent): Builder
        fun build(): HostFragmentComponent
    }
}
