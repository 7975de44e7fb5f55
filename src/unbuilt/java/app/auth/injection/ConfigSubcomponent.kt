package app.auth.injection

import app.CoreComponent
import app.core2.ResultCallback2

/**
 * Built from a CoreComponent given through setSettings, not from an AppComponent like the sibling
 * subcomponents.
 */
interface ConfigSubcomponent :
    ResultCallback2 {

    interface Builder {

        fun setSettings(
            settings: CoreComponent
        ): Builder

        fun build(): ConfigSubcomponent
    }
}
