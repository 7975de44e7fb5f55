/*
 * Declares a component whose onResult passes an AbTestDebugFragment to injectMembers; its Builder
 * takes a CoreComponent through module, then builds the component.
 */
package app.di2

import app.CoreComponent
import app.core2.ResultCallback2
import app.debug.AbTestDebugFragment

interface PrimaryFragmentComponent : ResultCallback2<AbTestDebugFragment> {
    fun injectMembers(target: Any)

    override fun onResult(result: AbTestDebugFragment) = injectMembers(result)

    interface Builder {
        fun module(module: CoreComponent): Builder
        fun build(): PrimaryFragmentComponent
    }
}
