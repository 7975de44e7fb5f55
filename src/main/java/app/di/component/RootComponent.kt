package app.di.component

import app.CoreComponent
import com.zenviren.fenrevio.App

/** The application's own component: field injection into App over the core component. */
interface RootComponent {
    fun inject(target: App)

    interface Builder {
        fun setModule(module: CoreComponent): Builder
        fun build(): RootComponent
    }
}
