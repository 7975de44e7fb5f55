/*
 * Declares a component whose onResult passes a RemoteConfigDebugFragment to injectMembers; its
 * Builder takes a CoreComponent through module, then builds the component.
 */
package app.di2

import app.CoreComponent
import app.core2.ResultCallback2
import app.debug.RemoteConfigDebugFragment

interface ListFragmentComponent : ResultCallback2<RemoteConfigDebugFragment> {
    fun injectMembers(target: Any)

    override fun onResult(result: RemoteConfigDebugFragment) = injectMembers(result)

    interface Builder {
        fun module(module: CoreComponent): Builder
        fun build(): ListFragmentComponent
    }
}
