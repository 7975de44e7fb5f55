/*
 * Declares a component whose onResult passes an OverlordDebugFragment to inject; its Builder takes
 * a CoreComponent through module, then builds it.
 */
package app.di2

import app.CoreComponent
import app.core2.ResultCallback2
import app.debug.OverlordDebugFragment

interface DetailFragmentComponent : ResultCallback2<OverlordDebugFragment> {
    fun inject(member: Any)

    override fun onResult(result: OverlordDebugFragment) = inject(result)

    interface Builder {
        fun module(module: CoreComponent): Builder
        fun build(): DetailFragmentComponent
    }
}
