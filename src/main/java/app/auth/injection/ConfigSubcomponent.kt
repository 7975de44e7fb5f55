/*
 * Declares a component that injects any object; unlike its siblings, its builder takes a
 * CoreComponent through setSettings.
 */
package app.auth.injection

import app.CoreComponent

interface ConfigSubcomponent {
    fun inject(instance: Any)

    interface Builder {

        fun setSettings(
            settings: CoreComponent
        ): Builder

        fun build(): ConfigSubcomponent
    }
}
