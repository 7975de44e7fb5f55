/*
 * Declares a component whose onResult passes a DebugActivity to injectMembers; its Builder takes a
 * CoreComponent through module, then builds the component.
 */
package app.di2

import app.CoreComponent
import app.core2.ResultCallback2
import com.zenviren.fenrevio.debug.ui.DebugActivity

interface DebugActivityComponent : ResultCallback2<DebugActivity> {
    fun injectMembers(target: Any)

    override fun onResult(result: DebugActivity) = injectMembers(result)

    interface Builder {
        fun module(module: CoreComponent): Builder
        fun build(): DebugActivityComponent
    }
}
