/*
 * Declares a component whose onResult passes a CharonDebugFragment to injectMembers; its Builder
 * takes a CoreComponent through module, then builds it.
 */
package app.di2

import app.CoreComponent
import app.core2.ResultCallback2
import app.debug.CharonDebugFragment

interface DialogFragmentComponent : ResultCallback2<CharonDebugFragment> {
    fun injectMembers(target: Any)

    override fun onResult(result: CharonDebugFragment) = injectMembers(result)

    interface Builder {
        fun module(module: CoreComponent): Builder
        fun build(): DialogFragmentComponent
    }
}
