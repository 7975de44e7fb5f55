/*
 * Declares a component whose onResult passes an OutclickFlowDemoActivity to inject; its Builder
 * takes a CoreComponent through module, then builds the component.
 */
package app.di2

import app.CoreComponent
import app.core2.ResultCallback2
import com.zenviren.fenrevio.debug.ui.OutclickFlowDemoActivity

interface OutclickDemoComponent : ResultCallback2<OutclickFlowDemoActivity> {
    fun inject(member: Any)

    override fun onResult(result: OutclickFlowDemoActivity) = inject(result)

    interface Builder {
        fun module(module: CoreComponent): Builder
        fun build(): OutclickDemoComponent
    }
}
