/*
 * Declares a component whose onResult passes a BuildInfoFragment to injectMembers; its Builder
 * takes a CoreComponent through module, then builds it.
 */
package app.di2

import app.CoreComponent
import app.core2.ResultCallback2
import app.debug.BuildInfoFragment

interface ContentFragmentComponent : ResultCallback2<BuildInfoFragment> {
    fun injectMembers(target: Any)

    override fun onResult(result: BuildInfoFragment) = injectMembers(result)

    interface Builder {
        fun module(module: CoreComponent): Builder
        fun build(): ContentFragmentComponent
    }
}
