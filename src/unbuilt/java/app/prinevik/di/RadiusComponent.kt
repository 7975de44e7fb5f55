package app.prinevik.di

import app.core2.ResultCallback2
import app.di.component.AppComponent

interface RadiusComponent : ResultCallback2 {

    interface Builder {
        /**
         * Takes an AppComponent and returns the builder, so calls chain into build.
         */
        fun set(coreComponent: AppComponent): RadiusComponent.Builder
        fun build(): RadiusComponent
    }
}
