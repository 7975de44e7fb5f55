/*
 * Declares an injection component that accepts any instance, built by passing an AppComponent to
 * its Builder.
 */
package app.prinevik.di

import app.core2.ResultCallback2
import app.di.component.AppComponent

interface RadiusComponent {

    fun inject(instance: Any)

    interface Builder {
        fun homeComponent(coreComponent: AppComponent): RadiusComponent.Builder
        fun build(): RadiusComponent
    }
}
