package app.di

import app.CoreComponentLocator
import app.location2.LocationPermissionFragment
import com.fenrevio.core.preferences.GlobalPrefs

/** Fills the injected fields of the location permission fragment from the core component. */
object SearchLayouts {
    fun inject(fragment: LocationPermissionFragment) {
        val core = CoreComponentLocator.getCoreComponent(fragment.requireContext().applicationContext)
        fragment.locationAccess = checkNotNull(core.locationPermissions)
        fragment.locationRequest = core.locationRequest
        fragment.globalPrefs = GlobalPrefs(core.application)
    }
}
