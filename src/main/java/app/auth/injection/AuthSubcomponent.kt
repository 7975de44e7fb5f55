/*
 * Declares a component that injects only LoginValuePropFragment; its builder takes an
 * AppComponent, then build creates it.
 */
package app.auth.injection

import com.fenrevio.authentication.ui.LoginValuePropFragment

interface AuthSubcomponent {
    fun inject(loginValuePropFragment: LoginValuePropFragment)

    interface Builder {
        fun setAppComponent(appComponent: AppComponent): Builder
        fun build(): AuthSubcomponent
    }
}
