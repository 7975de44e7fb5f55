package app.settings.di

import app.di.component.AppComponent

/** The settings screen's component, built over the home screen's [AppComponent]. */
interface SettingsComponent {
    fun inject(target: Any)

    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): SettingsComponent
    }
}
