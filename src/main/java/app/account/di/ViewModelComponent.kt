package app.account.di

import app.di.component.AppComponent

/** An account screen's component over the home screen's [AppComponent]: it injects its screen. */
interface ViewModelComponent {
    fun inject(obj: Any)

    interface Builder {
        fun setHost(appComponent: AppComponent): Builder
        fun build(): ViewModelComponent
    }
}
